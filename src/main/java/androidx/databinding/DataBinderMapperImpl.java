package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by this name: it joins the app's mapper, which
 * brings the mappers of the libraries in its turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obneria.locket.widget.zhaopian.yiquan.DataBinderMapperImpl());
    }
}
