/*
 * Server reply whose payload is a single Competition object.
 */
package ru.jaltatec.sportparent.core.network.response

import ru.jaltatec.sportparent.core.network.objects.competition.Competition

class CompetitionResponse : BaseResponse<Competition>()
