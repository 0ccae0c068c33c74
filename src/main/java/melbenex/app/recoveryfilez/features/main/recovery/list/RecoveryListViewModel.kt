/*
 * Declares a Hilt-injected view model that holds no state and defines no behavior.
 */
package melbenex.app.recoveryfilez.features.main.recovery.list

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class RecoveryListViewModel @Inject constructor(): ViewModel() {

}
