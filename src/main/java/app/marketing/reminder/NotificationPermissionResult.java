/*
 * Event carrying whether notification permission was granted. Instances with the same flag are
 * equal and share a hash from Boolean.hashCode, which is 1231 for true and 1237 for false.
 */
package app.marketing.reminder;

public final class NotificationPermissionResult implements NotificationResult {
    public final boolean permissionsProvided;

    public NotificationPermissionResult(boolean permissionsProvided) {
        this.permissionsProvided = permissionsProvided;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationPermissionResult)) {
            return false;
        } else {
            NotificationPermissionResult result = (NotificationPermissionResult) other;
            return this.permissionsProvided == result.permissionsProvided;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.permissionsProvided);
    }

    @Override
    public final String toString() {
        // The printed name starts with On and differs from the class name, so logs show
        // OnNotificationPermissionResult.
        return "OnNotificationPermissionResult(permissionsProvided=" + this.permissionsProvided + ")";
    }
}
