// Declaration only: datatransport-cct's ExternalPrivacyContext, named by library code in clearcut/*.
package clearcut;

public interface PrequestData {
}
