/*
 * Wraps a call to the view model's cancelPurchase as a no-argument Kotlin function reference.
 */
package refs;

import app.auth.AuthViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound method reference. Index 9 is AuthViewModel::cancelPurchase on the receiver.
 */
public final class MethodReference extends FunctionReferenceImpl implements Function0 {
    public final int index;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int index)
    {
        // The base class keeps the arity, receiver, owner, name, signature and flags, which
        // reflection and reference equality read.
        super(arity, receiver, owner, name, signature, flags);
        this.index = index;
    }

    @Override
    public final Object invoke()
    {
        // Only the default branch exists, so every index calls cancelPurchase. A receiver that is
        // not an AuthViewModel fails the cast.
        switch(index)
        {
            default /* 9 */:
                ((AuthViewModel)receiver).cancelPurchase();
                return Unit.INSTANCE;
        }
    }
}
