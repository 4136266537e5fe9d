package androidx.databinding;

/**
 * The merged mapper that {@link DataBindingUtil} loads (data binding generates it for the app
 * module). It lists the module mappers in the build; each adds its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Mappers are asked in the order added, and the first one that returns a binding for a layout id
   * wins.
   */
  DataBinderMapperImpl() {
    addMapper(new com.calrirex.configurableui.DataBinderMapperImpl());
    addMapper(new com.calrirex.templates.DataBinderMapperImpl());
    addMapper(new com.nordetro.DataBinderMapperImpl());
  }
}
