package unnamed;

/** Stands in for Compose's LayoutDirection under the name PositionResolver and SmsCodeManager use. */
public enum LayoutDirectionValue {
    Ltr,
    Rtl
}
