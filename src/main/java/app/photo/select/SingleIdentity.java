package app.photo.select;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Returns its argument as a Single, unchanged.
 */
public final class SingleIdentity implements Function {
   public static final SingleIdentity INSTANCE = new SingleIdentity();

   @Override
   public final Object apply(Object o) {
      // Throws ClassCastException for anything that is not a Single.
      Single single = (Single)o;
      return single;
   }
}
