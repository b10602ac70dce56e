package ru.jaltatec.sportparent.core.network.response

abstract class BaseResponse<T>(
        var type: String? = null,
        val error: Error? = null,
        var payload: T? = null
) {

    /**
     * Exact case-sensitive match on the enum name; a null type counts as failure.
     */
    val isSuccess: Boolean
        get() = type == Type.Success.name

    class Error(val code: String? = null, val description: String? = null)

    enum class Type {
        Success, Error
    }
}
