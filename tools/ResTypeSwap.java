import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Swaps two resource TYPE ids of package 0x7f in an aapt-built apk (resources.arsc + every binary
 * XML, including AndroidManifest.xml) and in aapt's R.txt.
 *
 * Why: aapt v1 aborts with "First type is not attr!" unless attr is type 0x01, but apps built
 * with aapt2 have attr at 0x04 (anim 01, animator 02, array 03, attr 04 ...). So android-res.sh
 * gives aapt a public.xml whose attr ids use type 0x01 (and whatever type was pinned at 0x01 uses
 * attr's type), then this tool swaps the two type ids everywhere afterwards.
 *
 * Usage: java ResTypeSwap.java APK R_TXT TYPE_A TYPE_B      (e.g. ... 1 4)
 */
public class ResTypeSwap {
  static int A, B;
  static int changed;

  /**
   * Only the type byte of package 0x7f ids changes: with A=1, B=4, 0x7f040012 becomes 0x7f010012,
   * and android's 0x01010000 stays.
   */
  static int map(int id) {
    if ((id >>> 24) != 0x7f) return id;
    int t = (id >>> 16) & 0xff;
    int nt = t == A ? B : t == B ? A : t;
    if (nt != t) changed++;
    return (id & 0xff00ffff) | (nt << 16);
  }

  /**
   * Res_value types that carry a resource id; ints, colors and strings are never remapped.
   */
  static boolean isRef(int dataType) { return dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08; }

  static void value(ByteBuffer b, int off) { // Res_value: u16 size, u8 res0, u8 dataType, u32 data
    int dataType = b.get(off + 3) & 0xff;
    if (isRef(dataType)) b.putInt(off + 4, map(b.getInt(off + 4)));
  }

  /**
   * Only package chunks (0x0200) hold ids; other top-level chunks are stepped over by their size.
   */
  static void arsc(ByteBuffer b) {
    int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
    for (int p = headerSize; p < size; ) {
      int type = b.getShort(p) & 0xffff, csize = b.getInt(p + 4);
      if (type == 0x0200) pkg(b, p, csize);
      p += csize;
    }
  }

  static void pkg(ByteBuffer b, int start, int size) {
    int id = b.getInt(start + 8);
    if (id != 0x7f) return;
    int hs = b.getShort(start + 2) & 0xffff;
    // Past the u32 package id and the 128-char16 name.
    int typeStrings = b.getInt(start + 8 + 4 + 256);
    // swap the names at indexes A-1 and B-1 of the type string pool (swap their offsets)
    int sp = start + typeStrings;
    int count = b.getInt(sp + 8), spHs = b.getShort(sp + 2) & 0xffff;
    if (Math.max(A, B) > count) throw new IllegalStateException("type string pool has only " + count + " types");
    // Type id t is named by pool entry t-1.
    int oa = sp + spHs + 4 * (A - 1), ob = sp + spHs + 4 * (B - 1);
    int va = b.getInt(oa); b.putInt(oa, b.getInt(ob)); b.putInt(ob, va);
    for (int p = start + hs; p < start + size; ) {
      int type = b.getShort(p) & 0xffff, chs = b.getShort(p + 2) & 0xffff, csize = b.getInt(p + 4);
      if (type == 0x0202 || type == 0x0201) { // typeSpec / type: u8 id at +8
        // Swapped in typeSpec and type chunks alike, so entries stay with their type.
        int t = b.get(p + 8) & 0xff;
        int nt = t == A ? B : t == B ? A : t;
        b.put(p + 8, (byte) nt);
      }
      if (type == 0x0201) typeChunk(b, p, chs, csize);
      p += csize;
    }
  }

  static void typeChunk(ByteBuffer b, int p, int hs, int size) {
    int flags = b.get(p + 9) & 0xff;
    // Sparse chunks hold index/offset pairs, not the offset array read below.
    if ((flags & 0x01) != 0) throw new IllegalStateException("sparse type chunk: not produced by aapt v1");
    int entryCount = b.getInt(p + 12), entriesStart = b.getInt(p + 16);
    for (int i = 0; i < entryCount; i++) {
      int off = b.getInt(p + hs + 4 * i);
      // -1: no value in this configuration.
      if (off == -1) continue;
      int e = p + entriesStart + off;
      int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
      if ((eflags & 0x0001) != 0) { // ResTable_map_entry: parent, count, then ResTable_map[]
        b.putInt(e + 8, map(b.getInt(e + 8)));
        int n = b.getInt(e + 12);
        // Maps follow the entry header, 12 bytes each: a u32 name (an attr id), then a Res_value.
        int m = e + esize;
        for (int k = 0; k < n; k++, m += 12) {
          b.putInt(m, map(b.getInt(m)));
          value(b, m + 4);
        }
      } else {
        value(b, e + esize);
      }
    }
  }

  static void xml(ByteBuffer b) {
    int hs = b.getShort(2) & 0xffff, size = b.getInt(4);
    for (int p = hs; p < size; ) {
      int type = b.getShort(p) & 0xffff, chs = b.getShort(p + 2) & 0xffff, csize = b.getInt(p + 4);
      if (type == 0x0180) { // resource map
        // One attr id per attribute-name string.
        for (int q = p + chs; q < p + csize; q += 4) b.putInt(q, map(b.getInt(q)));
      } else if (type == 0x0102) { // start element
        int ext = p + chs;
        int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, attrCount = b.getShort(ext + 12) & 0xffff;
        // The typed value sits at +12, after ns, name and rawValue.
        for (int i = 0; i < attrCount; i++) value(b, ext + attrStart + i * attrSize + 12);
      } else if (type == 0x0104) { // cdata
        value(b, p + chs + 4);
      }
      p += csize;
    }
  }

  public static void main(String[] args) throws IOException {
    Path apk = Paths.get(args[0]), rtxt = Paths.get(args[1]);
    A = Integer.decode(args[2]); B = Integer.decode(args[3]);
    if (A == B) return;
    // The apk is replaced only once every entry is written.
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (ZipFile zf = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(zf.entries())) {
        byte[] data;
        try (InputStream in = zf.getInputStream(e)) { data = in.readAllBytes(); }
        ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Binary XML is recognised by RES_XML_TYPE 0x0003 with an 8-byte header; other entries are
        // copied unchanged.
        if (e.getName().equals("resources.arsc")) arsc(bb);
        else if (data.length >= 8 && bb.getShort(0) == 0x0003 && bb.getShort(2) == 0x0008) xml(bb);
        ZipEntry ne = new ZipEntry(e.getName());
        ne.setMethod(e.getMethod());
        // ZipOutputStream needs the size and CRC before a STORED entry's data.
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32(); crc.update(data);
          ne.setSize(data.length); ne.setCompressedSize(data.length); ne.setCrc(crc.getValue());
        }
        out.putNextEntry(ne); out.write(data); out.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    // R.txt: every 0x7fTTEEEE literal
    Matcher m = Pattern.compile("0x7f[0-9a-fA-F]{6}").matcher(Files.readString(rtxt));
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, String.format("0x%08x", map(Integer.parseUnsignedInt(m.group().substring(2), 16))));
    m.appendTail(sb);
    Files.writeString(rtxt, sb.toString());
    System.out.println("ResTypeSwap: swapped type 0x" + Integer.toHexString(A) + " <-> 0x" + Integer.toHexString(B) + " (" + changed + " ids rewritten)");
  }
}
