// Declaration only: datatransport-cct's ComplianceData, named by library code in clearcut/*.
package clearcut;

public interface PrivacyContext {
}
