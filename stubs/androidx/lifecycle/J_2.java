// Stand-in for the renamed library class androidx.lifecycle.ViewModelKt: h is viewModelScope.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class J_2 {
    public static CoroutineScope h(ViewModel viewModel) { return ViewModelKt.getViewModelScope(viewModel); }
}
