/*
 * Parses a DASH ContentProtection element into a Media3 DRM scheme, overriding DashManifestParser
 * so that a key id given at construction can take the place of the element's default_KID. The
 * scheme URI selects ClearKey, PlayReady or Widevine. For the mp4protection scheme the code builds
 * a common-PSSH atom from the key ids. It then reads the element's children up to its end tag,
 * taking a license URL, a pssh box or a PlayReady pro payload wherever one is still missing. The
 * result pairs the element's value attribute with scheme data, or with null when no UUID was
 * settled.
 */
package app.misc;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.XmlPullParserUtil;
import androidx.media3.exoplayer.dash.manifest.DashManifestParser;
import androidx.media3.extractor.mp4.PsshAtomUtil;

import com.google.common.base.Ascii;

import java.io.IOException;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CustomDashManifestParser extends DashManifestParser {
    /**
     * Tag used for the malformed pssh warning.
     */
    public final String logTag;
    /**
     * Key id text from the caller, which may hold several whitespace-separated UUIDs; null makes
     * each element fall back to its own attribute.
     */
    public String defaultKeyId;

    public CustomDashManifestParser(String str) {
        this.logTag = "CustomDashManifestParser";
        this.defaultKeyId = str;
        StringBuilder sb = new StringBuilder("Pro Pro ");
        sb.append("CustomDashManifestParser");
        // Logs the supplied key id under a tag made of a fixed prefix plus the class name.
        Log.d(sb.toString(), str);
    }

    @Override
    public final Pair parseContentProtection(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        DrmInitData.SchemeData schemeData = null;
        String value = null;
        String licenseUrl = null;
        UUID uuid = null;
        byte[] psshData = null;
        String attributeValue = xmlPullParser.getAttributeValue(null, "schemeIdUri");
        if (attributeValue != null) {
            // Scheme URIs are matched after passing through Ascii.toLowerCase, so the literals below are
            // written in lower case.
            String lowerCase = Ascii.toLowerCase(attributeValue);
            switch (lowerCase) {
                case "urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e":
                    uuid = C.CLEARKEY_UUID;
                    break;
                case "urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95":
                    uuid = C.PLAYREADY_UUID;
                    break;
                case "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed":
                    uuid = C.WIDEVINE_UUID;
                    break;
                case "urn:mpeg:dash:mp4protection:2011":
                    // Only this scheme fills the pair's first element; every other scheme returns
                    // null there.
                    value = xmlPullParser.getAttributeValue(null, "value");
                    // The given key id is kept; without one, each element reads its own
                    // default_KID, which the field does not keep.
                    String keyId = defaultKeyId;
                    if (defaultKeyId == null) {
                        // Fall back to the element's default_KID attribute, ignoring any namespace prefix
                        String attr = null;
                        int attributeCount = xmlPullParser.getAttributeCount();
                        for (int k = 0; k < attributeCount; k++) {
                            String attributeName = xmlPullParser.getAttributeName(k);
                            // A prefixed name such as cenc:default_KID is cut after its first
                            // colon, so any namespace prefix matches.
                            int colonIndex = attributeName.indexOf(':');
                            if (colonIndex != -1) {
                                attributeName = attributeName.substring(colonIndex + 1);
                            }
                            if (attributeName.equals("default_KID")) {
                                attr = xmlPullParser.getAttributeValue(k);
                                break;
                            }
                        }
                        keyId = attr;
                    }
                    // Without a usable key id the UUID stays null, so the method returns no scheme
                    // data unless a later pssh child supplies one.
                    if (TextUtils.isEmpty(keyId) || "00000000-0000-0000-0000-000000000000".equals(keyId)) {
                        uuid = null;
                    } else {
                        // Each whitespace-separated key id becomes one UUID in the atom. A
                        // malformed id makes UUID.fromString throw IllegalArgumentException out of
                        // the parse.
                        String[] split = keyId.split("\\s+");
                        UUID[] keyIds = new UUID[split.length];
                        for (int i = 0; i < split.length; i++) {
                            keyIds[i] = UUID.fromString(split[i]);
                        }
                        byte[] pssh = PsshAtomUtil.buildPsshAtom(C.COMMON_PSSH_UUID, keyIds, null);
                        uuid = C.COMMON_PSSH_UUID;
                        psshData = pssh;
                    }
                    break;
                default:
                    break;
            }
        }
        // The loop advances before each check, so it starts at the first event after the start tag
        // and stops on the matching end tag.
        do {
            xmlPullParser.next();
            // The ClearKey license URL is the text node that follows the start tag; event 4 is
            // XmlPullParser.TEXT.
            if (XmlPullParserUtil.isStartTag(xmlPullParser, "clearkey:Laurl") && xmlPullParser.next() == 4) {
                licenseUrl = xmlPullParser.getText();
            } else if (XmlPullParserUtil.isStartTag(xmlPullParser, "ms:laurl")) {
                // PlayReady's license URL is read from an attribute instead.
                licenseUrl = xmlPullParser.getAttributeValue(null, "licenseUrl");
            } else {
                // Event 2 is START_TAG. A pssh child is read only while no pssh data exists, so an
                // atom already built from key ids is kept.
                if (psshData == null && xmlPullParser.getEventType() == 2) {
                    String name = xmlPullParser.getName();
                    int colonIndex = name.indexOf(':');
                    if (colonIndex != -1) {
                        name = name.substring(colonIndex + 1);
                    }
                    if (name.equals("pssh") && xmlPullParser.next() == 4) {
                        // Flag 0 is Base64.DEFAULT; the UUID parsed from the atom replaces the one
                        // chosen from the scheme URI.
                        psshData = Base64.decode(xmlPullParser.getText(), 0);
                        PsshAtomUtil.PsshAtom psshInfo = PsshAtomUtil.parsePsshAtom(psshData);
                        if (psshInfo == null) {
                            uuid = null;
                        } else {
                            uuid = (UUID) psshInfo.uuid;
                        }
                        // Pssh data that parsePsshAtom cannot parse is dropped and the scheme cleared,
                        // so this element yields no scheme data unless later children supply some.
                        if (uuid == null) {
                            Log.w(logTag, "Skipping malformed cenc:pssh data");
                            psshData = null;
                        }
                        // In a do-while, continue goes straight to the end-tag check, which skips
                        // maybeSkipTag because the text node has already been read.
                        continue;
                    }
                }
                // The mspr:pro payload is only used when the scheme is already the C.PLAYREADY_UUID UUID and
                // no pssh data was found before it.
                if (psshData == null && C.PLAYREADY_UUID.equals(uuid) && XmlPullParserUtil.isStartTag(xmlPullParser, "mspr:pro") && xmlPullParser.next() == 4) {
                    psshData = PsshAtomUtil.buildPsshAtom(C.PLAYREADY_UUID, null, Base64.decode(xmlPullParser.getText(), 0));
                } else {
                    // Any other start tag is skipped together with its nested content, so the loop
                    // resumes after it.
                    DashManifestParser.maybeSkipTag(xmlPullParser);
                }
            }
        } while (!XmlPullParserUtil.isEndTag(xmlPullParser, "ContentProtection"));
        if (uuid != null) {
            // The MIME type is always video/mp4; licenseUrl and psshData may both be null here.
            schemeData = new DrmInitData.SchemeData(uuid, licenseUrl, "video/mp4", psshData);
        }
        return Pair.create(value, schemeData);
    }
}
