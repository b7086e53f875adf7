package app.gps.callbacks;

import android.location.Address;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Reduces an address list to its first entry.
 */
public final class FirstAddressMapper implements Function {
    public static final FirstAddressMapper INSTANCE = new FirstAddressMapper();

    @Override
    public final Object apply(Object addresses) {
        // An empty list throws IndexOutOfBoundsException; a non-Address element throws
        // ClassCastException.
        return (Address)((List<Address>)addresses).get(0);
    }
}
