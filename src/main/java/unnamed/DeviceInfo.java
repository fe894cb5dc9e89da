/*
 * Holds a manufacturer and a model string, with equality and hashing over both fields and a
 * readable toString.
 */
package unnamed;

public final class DeviceInfo {
    public final String manufacturer;
    public final String model;

    public DeviceInfo(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        // Both fields are dereferenced directly, so a null manufacturer or model throws
        // NullPointerException here and in hashCode.
        if (!this.manufacturer.equals(deviceInfo.manufacturer) || !this.model.equals(deviceInfo.model)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, a manufacturer hash of 2 and a model hash of 5 give 5 + 2 * 31 = 67.
        return this.model.hashCode() + (this.manufacturer.hashCode() * 31);
    }

    public final String toString() {
        return "DeviceInfo(manufacturer=" + this.manufacturer + ", model=" + this.model + ")";
    }
}
