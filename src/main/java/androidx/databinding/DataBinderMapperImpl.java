package androidx.databinding;

/**
 * The mapper DataBindingUtil creates on start-up. It hands every lookup to the app's mapper, which
 * lists the mappers of the other packages.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvoro.android.DataBinderMapperImpl());
  }
}
