package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil asks for the binding class of an inflated layout.
 * It hands each lookup to the app module's mapper, which lists its own dependencies in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.rennero.sellquick.DataBinderMapperImpl());
  }
}
