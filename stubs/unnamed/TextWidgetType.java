package unnamed;

// Stand-in for the kind of widget whose text is classified (TextClassificationContext widget type).
public enum TextWidgetType {
    EditText, TextView
}
