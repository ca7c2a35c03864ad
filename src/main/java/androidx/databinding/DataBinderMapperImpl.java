package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads by this name: the data-binding compiler writes it into the
 * app (the runtime library lacks it). It hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new by.pellarex.streamvision.DataBinderMapperImpl());
  }
}
