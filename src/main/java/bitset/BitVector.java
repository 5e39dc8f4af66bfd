/*
 * Growable bit sequence stored 32 bits per int word; bit i lives in word i/32 at position i mod
 * 32, counted from the least significant end. Appends grow the word array on demand through
 * ensureCapacity, and size counts the bits written so far. Equality and hashing combine size with
 * the whole word array.
 */
package bitset;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitVector implements Cloneable {

  public int[] bits;
  public int size;

  public BitVector() {
    size = 0;
    // Starts with one word, so the first 32 appends need no growth.
    bits = new int[1];
  }

  /**
   * Uses the given array as is; getBit and the appends expect size to be at most 32 × bits.length.
   */
  public BitVector(int[] bits, int size) {
    this.bits = bits;
    this.size = size;
  }

  public boolean getBit(int i) {
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  public void appendBit(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      bits[size / 32] |= 1 << (size & 0x1F);
    }
    size++;
  }

  /**
   * Appends the low numBits of value, most significant bit first: value 5 with numBits 3 appends
   * 1, 0, 1. numBits 0 appends nothing.
   */
  public void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    // Grows once up front so the appendBit calls in the loop never reallocate.
    ensureCapacity(size + numBits);
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
    }
  }

  public void appendAll(BitVector other) {
    // The length is captured before appending, so appending a vector to itself copies its original
    // bits once and then stops.
    int otherSize = other.size;
    ensureCapacity(size + otherSize);
    for (int i = 0; i < otherSize; i++) {
      appendBit(other.getBit(i));
    }
  }

  public final void ensureCapacity(int size) {
    // bits.length << 5 is the capacity in bits. Growth goes to exactly ceil(size/32) words; for
    // example, 33 bits need 2 words.
    if (size > bits.length << 5) {
      int[] newBits = new int[(size + 31) / 32];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

  public int getByteSize() {
    // Rounds up: 9 bits take 2 bytes.
    return (size + 7) / 8;
  }

  @Override
  public Object clone() {
    // Copies the word array, so later writes to either vector leave the other unchanged.
    return new BitVector(bits.clone(), size);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitVector)) {
      return false;
    }
    BitVector other = (BitVector) o;
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  @Override
  public int hashCode() {
    int hash = size;
    hash = 31 * hash + Arrays.hashCode(bits);
    return hash;
  }

  @Override
  public String toString() {
    // Writes a space before each group of eight bits, then X for a set bit and '.' for a clear
    // one; bits 1, 0, 1 print as " X.X".
    StringBuilder result = new StringBuilder(size / 8 + size + 1);
    for (int i = 0; i < size; i++) {
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(getBit(i) ? 'X' : '.');
    }
    return result.toString();
  }
}
