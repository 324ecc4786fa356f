// Stand-in for Fetch2 (com.tonyodev.fetch2 is not served): why a download failed. Only the values
// this stand-in reports.
package com.tonyodev.fetch2;

public enum Error {
    UNKNOWN,
    HTTP_NOT_FOUND,
    REQUEST_NOT_SUCCESSFUL
}
