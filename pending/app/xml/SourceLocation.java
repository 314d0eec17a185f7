/*
 * Mutable record of a position in an XML source: identifiers, line, column and character offset
 * are set directly on the public fields and read back by the getters, while a, c and f have no
 * backing field and always return null.
 */
package app.xml;

import Q4.h_2;

public final class SourceLocation implements h_2 {
   public String publicId;
   public String systemId;
   public int lineNumber;
   public int columnNumber;
   public int characterOffset;

   @Override
   public final String a() {
      return null;
   }

   @Override
   public final String b() {
      return this.publicId;
   }

   @Override
   public final String c() {
      return null;
   }

   @Override
   public final String d() {
      return this.systemId;
   }

   @Override
   public final int e() {
      return this.characterOffset;
   }

   @Override
   public final String f() {
      return null;
   }

   @Override
   public final int getColumnNumber() {
      return this.columnNumber;
   }

   @Override
   public final int getLineNumber() {
      return this.lineNumber;
   }
}
