// Stand-in for the renamed library class kotlin.jvm.internal.FunctionReferenceImpl, the base of bound method references.
package J1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class h_2 extends FunctionReferenceImpl {
    public h_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
