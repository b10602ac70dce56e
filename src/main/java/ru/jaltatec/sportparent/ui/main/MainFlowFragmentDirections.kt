/*
 * Wraps the root graph's action from the main flow to the login flow as NavDirections, created
 * only through the companion.
 */
package ru.jaltatec.sportparent.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.jaltatec.sportparent.R

class MainFlowFragmentDirections private constructor() {
    companion object {
        fun actionMainFlowFragmentToLoginFlowFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_mainFlowFragment_to_loginFlowFragment)
        }
    }
}
