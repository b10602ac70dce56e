/*
 * Gives type-safe navigation out of the login flow as a companion factory, with no arguments,
 * toward the main flow.
 */
package ru.jaltatec.sportparent.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.jaltatec.sportparent.R

class LoginFlowFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new ActionOnlyNavDirections that wraps only the action id.
     */
    fun actionLoginFlowFragmentToMainFlowFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFlowFragment_to_mainFlowFragment)
  }
}
