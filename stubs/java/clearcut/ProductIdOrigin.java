// Declaration only: datatransport-cct's ComplianceData.ProductIdOrigin, named by clearcut.PrivacyContextEncoder.
package clearcut;

public enum ProductIdOrigin {
    EVENT_OVERRIDE
}
