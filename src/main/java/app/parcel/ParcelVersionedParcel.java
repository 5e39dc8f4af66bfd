package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

/**
 * Reads and writes fields in a Parcel, each field led by a two-int header: its size, then its id.
 */
public class ParcelVersionedParcel extends VersionedParcel {
  public final Parcel parcel;
  public final String prefix;
  public final SparseIntArray offsets;
  public final int startPos;
  public final int endPos;
  public int headerPos ;
  public int readPos;
  public int currentFieldId;

  public ParcelVersionedParcel(Parcel parcel){
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
  }
  public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> methodCache, ArrayMap<String, Method> secondMethodCache, ArrayMap<String, Class> classCache){
    super(methodCache, secondMethodCache, classCache);
    this.parcel = parcel;
    this.offsets = new SparseIntArray();
    this.startPos = start;
    this.endPos = end;
    this.readPos = this.startPos;
    // A negative headerPos means no field is open, so closeField() writes no size.
    this.headerPos = -1;
    this.prefix = prefix;
    this.currentFieldId = -1;
  }
  // Writes the size of the field being written into its header.
  @Override
  public void closeField() {
    // The size runs from the size slot itself, so it includes both header ints. For example, a
    // header at 100 with the data ending at 140 stores 40, which is exactly the step readField() adds to
    // readPos to reach the next header.
    if (this.headerPos >= 0) {
      int offset = this.offsets.get(this.headerPos);
      int positionS = this.parcel.dataPosition();
      this.parcel.setDataPosition(offset);
      this.parcel.writeInt(positionS - offset);
      this.parcel.setDataPosition(positionS);
    }
  }


  @Override
  public VersionedParcel createSubParcel() {
    // The child starts at the current position and stops at the end of the field being read, or at
    // endPos if no header has been read yet. It shares this parcel's caches.
    return new ParcelVersionedParcel(this.parcel, this.parcel.dataPosition(), (this.readPos == this.startPos) ? this.endPos : this.readPos, this.prefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
  }


  @Override
  public boolean readBoolean() {
    return this.parcel.readInt() != 0;
  }


  @Override
  public byte[] readByteArray() {
    int length = this.parcel.readInt();
    // A length of -1 stands for a null array and pairs with writeByteArray(null).
    if (length < 0) {
      return null;
    } else {
      byte[] bytes3 = new byte[length];
      this.parcel.readByteArray(bytes3);
      return bytes3;
    } 
  }


  @Override
  public CharSequence readCharSequence() {
    return (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
  }

  // Skips forward field by field until the requested field id is reached.
  @Override
  public boolean readField(int fieldId) {
    while (true) {
      if (this.readPos < this.endPos) {
        if (this.currentFieldId == fieldId)
          return true;
        // Ids are ordered by their decimal strings, so 10 sorts before 9.
        if (String.valueOf(this.currentFieldId).compareTo(String.valueOf(fieldId)) > 0)
          return false;
        // This reads the header at readPos and leaves the parcel just past the id, at the field's
        // data. readPos then points at the next header.
        this.parcel.setDataPosition(this.readPos);
        int size = this.parcel.readInt();
        this.currentFieldId = this.parcel.readInt();
        this.readPos += size;
        continue;
      } 
      return (this.currentFieldId == fieldId);
    } 
  }


  @Override
  public int readInt() {
    return this.parcel.readInt();
  }


  @Override
  public <T extends Parcelable> T readParcelable() {
    return (T)this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
  }

  @Override
  public String readString() {
    return this.parcel.readString();
  }


  // Starts a new field: a size placeholder followed by the field id.
  @Override
  public void setOutputField(int fieldId) {
    // The previous field must get its size before the new header moves the position.
    closeField();
    // The field id doubles as the key into offsets.
    this.headerPos = fieldId;
    this.offsets.put(fieldId, this.parcel.dataPosition());
    this.parcel.writeInt(0);
    this.parcel.writeInt(fieldId);
  }

  @Override
  public void writeBoolean(boolean value) {
    // Writes 1 or 0, but readBoolean() treats any nonzero int as true.
    this.parcel.writeInt(value ? 1 : 0);
  }
  @Override
  public void writeByteArray(byte[] b) {
    if (b != null) {
      this.parcel.writeInt(b.length);
      this.parcel.writeByteArray(b);
    } else {
      this.parcel.writeInt(-1);
    }
  }
  @Override
  public void writeCharSequence(CharSequence cs) {
    TextUtils.writeToParcel(cs, this.parcel, 0);
  }

  @Override
  public void writeInt(int i) {
    this.parcel.writeInt(i);
  }
  @Override
  public void writeParcelable(Parcelable p) {
    this.parcel.writeParcelable(p, 0);
  }
  @Override
  public void writeString(String s) {
    this.parcel.writeString(s);
  }

  // The members below complete the parcel's contract; the app itself reads and writes only the
  // kinds above.
  @Override
  public void writeByteArray(byte[] b, int offset, int len) {
    if (b != null) {
      this.parcel.writeInt(b.length);
      this.parcel.writeByteArray(b, offset, len);
    } else {
      this.parcel.writeInt(-1);
    }
  }
  @Override
  public void writeLong(long value) {
    this.parcel.writeLong(value);
  }
  @Override
  public void writeFloat(float value) {
    this.parcel.writeFloat(value);
  }
  @Override
  public void writeDouble(double value) {
    this.parcel.writeDouble(value);
  }
  @Override
  public void writeStrongBinder(android.os.IBinder binder) {
    this.parcel.writeStrongBinder(binder);
  }
  @Override
  public void writeStrongInterface(android.os.IInterface value) {
    this.parcel.writeStrongInterface(value);
  }
  @Override
  public void writeBundle(android.os.Bundle value) {
    this.parcel.writeBundle(value);
  }
  @Override
  public long readLong() {
    return this.parcel.readLong();
  }
  @Override
  public float readFloat() {
    return this.parcel.readFloat();
  }
  @Override
  public double readDouble() {
    return this.parcel.readDouble();
  }
  @Override
  public android.os.IBinder readStrongBinder() {
    return this.parcel.readStrongBinder();
  }
  @Override
  public android.os.Bundle readBundle() {
    return this.parcel.readBundle(getClass().getClassLoader());
  }
}
