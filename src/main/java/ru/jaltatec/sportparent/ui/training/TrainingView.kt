/*
 * Callbacks driven by TrainingPresenter: training details, a nullable no-data message, and
 * attachments, which it sends only when the list is non-empty.
 */
package ru.jaltatec.sportparent.ui.training

import ru.jaltatec.sportparent.core.network.objects.attachment.AttachmentModel
import ru.jaltatec.sportparent.core.network.response.TrainingResponse
import ru.jaltatec.sportparent.ui.base.BaseView

interface TrainingView : BaseView {
    fun showTrainingDetails(trainingPayload: TrainingResponse.TrainingPayload)

    fun showNoData(text: String?)

    fun showAttachment(attachments: List<AttachmentModel>)
}
