// Declaration only: datatransport-cct's ClientInfo.ClientType, named by clearcut.ClientInfoEncoder.
package clearcut;

public enum ClientType {
    ANDROID_FIREBASE
}
