package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It hands layout lookups on to the app's own
 * mapper, as the class Gradle's data-binding compiler generates does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sz90.xl.DataBinderMapperImpl());
    }
}
