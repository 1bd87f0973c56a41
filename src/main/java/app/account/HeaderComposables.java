/*
 * Creates two static composable lambdas when the class loads: headerComposable over
 * HeaderContent.headerContent and captionContent's lambda captionComposable over
 * HeaderContent.captionContent. Both HeaderContent branches are therefore available as ready-made
 * composable values.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HeaderComposables {
    public static final ComposableLambda headerComposable;
    public static final ComposableLambda captionComposable;

    static {
        headerComposable = ComposableLambdaKt.composableLambdaInstance(-623500881, false, HeaderContent.headerContent);
        captionComposable = ComposableLambdaKt.composableLambdaInstance(503062819, false, HeaderContent.captionContent);
    }

}
