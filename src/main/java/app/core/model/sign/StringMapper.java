package app.core.model.sign;

import io.reactivex.functions.Function;

/**
 * Stateless shared instance. Passes the stored push token on as it is; an empty string stands for
 * none, since a Single cannot carry null.
 */
public final class StringMapper implements Function<String, String> {
    public static final StringMapper INSTANCE = new StringMapper();

    @Override
    public String apply(String token) {
        return token;
    }
}
