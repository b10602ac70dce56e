package ru.jaltatec.sportparent.core.network.response

import ru.jaltatec.sportparent.core.network.objects.UserContext

/**
 * The payload is the signed-in user's context, or null when the response has none.
 */
class UserContextResponse : BaseResponse<UserContext>()
