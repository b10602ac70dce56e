/*
 * Holds the training id and person id that identify one training request.
 */
package ru.jaltatec.sportparent.ui.training.data

data class TrainingRequestData(
    val trainingId: Long,
    val personId: Long
)
