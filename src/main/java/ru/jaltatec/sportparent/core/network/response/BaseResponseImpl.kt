/*
 * Concrete BaseResponse whose payload, when present, is an Int.
 */
package ru.jaltatec.sportparent.core.network.response

class BaseResponseImpl : BaseResponse<Int>()
