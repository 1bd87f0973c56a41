package refs;

import app.auth.AuthViewModel;

/**
 * Bound method reference. Index 9 is AuthViewModel::cancelPurchase on the receiver.
 */
public final class MethodReference extends J1.h_2 implements I1.a_2 {
    public final int index;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int index)
    {
        super(arity, receiver, owner, name, signature, flags);
        this.index = index;
    }

    @Override
    public final Object a()
    {
        switch(index)
        {
            default /* 9 */:
                ((AuthViewModel)receiver).cancelPurchase();
                return w1.m_2.a;
        }
    }
}
