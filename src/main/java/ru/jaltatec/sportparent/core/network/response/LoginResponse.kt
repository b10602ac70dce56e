package ru.jaltatec.sportparent.core.network.response

import java.io.Serializable
import ru.jaltatec.sportparent.core.network.objects.AuthorizationData
import ru.jaltatec.sportparent.core.network.objects.UserContext
import ru.jaltatec.sportparent.core.network.objects.ValidationRules

/**
 * Answer of login and of password activation. Navigation arguments carry it as a Serializable,
 * which is why its payload, and BaseResponse with its error, are Serializable too.
 */
class LoginResponse : BaseResponse<LoginResponse.Payload>() {
    /**
     * isActivated false (on a failed response) means the password must be set first; then
     * authorizationData holds only the access token for that and validationRules the rules.
     */
    data class Payload(
            val isActivated: Boolean? = null,
            val validationRules: ValidationRules? = null,
            val authorizationData: AuthorizationData? = null,
            val context: UserContext? = null
    ) : Serializable
}
