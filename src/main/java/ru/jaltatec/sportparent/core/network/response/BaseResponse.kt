package ru.jaltatec.sportparent.core.network.response

import java.io.Serializable

/**
 * Serializable so that a response passed as a navigation argument (LoginResponse) keeps its type,
 * error and payload; the payload must then be Serializable as well.
 */
abstract class BaseResponse<T>(
        var type: String? = null,
        val error: Error? = null,
        var payload: T? = null
) : Serializable {

    /**
     * Exact case-sensitive match on the enum name; a null type counts as failure.
     */
    val isSuccess: Boolean
        get() = type == Type.Success.name

    class Error(val code: String? = null, val description: String? = null) : Serializable

    enum class Type {
        Success, Error
    }
}
