/*
 * Keeps a text field's state in step with typing: each call stores the string it receives into the
 * MutableState given at construction. The screen builds index 0 for the name field and index 1 for
 * the password field, and each is created once per composition slot.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Text-change handler. All five indexes behave the same: the new string is checked with Intrinsics.checkNotNullParameter
 * under the name "it", then written into inputState.
 */
public final class TextInputHandler implements Function1 {
    public final int index;
    /**
     * The state this handler writes. The screen gives each field its own handler, so name and
     * password never share a state.
     */
    public final MutableState inputState;

    public TextInputHandler(MutableState inputState, int index)
    {
        this.index = index;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke(Object p1)
    {
        // The cast runs before the null check, so a non-String throws ClassCastException. A null
        // passes the cast and then fails checkNotNullParameter.
        String s = (String)p1;
        switch(index)
        {
            case 0:
                Intrinsics.checkNotNullParameter(s, "it");
                inputState.setValue(s);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(s, "it");
                inputState.setValue(s);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(s, "it");
                inputState.setValue(s);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(s, "it");
                inputState.setValue(s);
                return Unit.INSTANCE;
            default /* 4 */:
                Intrinsics.checkNotNullParameter(s, "it");
                inputState.setValue(s);
                return Unit.INSTANCE;
        }
    }
}
