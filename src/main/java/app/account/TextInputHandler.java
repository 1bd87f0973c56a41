package app.account;

import E.i0_2;

/**
 * Text-change handler. All five indexes behave the same: the new string is checked with J1.j_2.e
 * under the name "it", then written into inputState.
 */
public final class TextInputHandler implements I1.c_2 {
    public final int index;
    public final i0_2 inputState;

    public TextInputHandler(i0_2 inputState, int index)
    {
        this.index = index;
        this.inputState = inputState;
    }

    @Override
    public final Object j(Object p1)
    {
        int index = this.index;
        // The cast assumes p1 is a String; any other type throws ClassCastException before the
        // state is touched.
        String s = (String)p1;
        switch(index)
        {
            case 0:
                J1.j_2.e(s, "it");
                inputState.setValue(s);
                return w1.m_2.a;
            case 1:
                J1.j_2.e(s, "it");
                inputState.setValue(s);
                return w1.m_2.a;
            case 2:
                J1.j_2.e(s, "it");
                inputState.setValue(s);
                return w1.m_2.a;
            case 3:
                J1.j_2.e(s, "it");
                inputState.setValue(s);
                return w1.m_2.a;
            default /* 4 */:
                J1.j_2.e(s, "it");
                inputState.setValue(s);
                return w1.m_2.a;
        }
    }
}
