/*
 * Stateless RxJava Function that returns its argument unchanged, so the single shared instance
 * serves every caller.
 */
package location.rx;

import io.reactivex.functions.Function;

public final class IdentityFunction implements Function {
    public static final IdentityFunction instance = new IdentityFunction();

    @Override
    public final Object apply(Object t) {
        return t;
    }
}
