package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (the data-binding compiler generates it): it
 * merges the app module's mapper, which in turn lists its library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanvevan.myexpense.DataBinderMapperImpl());
    }
}
