package ru.jaltatec.sportparent.core.network.response

import ru.jaltatec.sportparent.core.network.objects.AuthorizationData

/**
 * The payload holds the renewed tokens.
 */
class RefreshTokenResponse : BaseResponse<AuthorizationData>()
