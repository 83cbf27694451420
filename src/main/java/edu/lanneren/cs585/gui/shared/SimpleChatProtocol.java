/*
 * Encodes and decodes the chat wire format: a one-byte function code, then values sent either as
 * chunks or as naked bytes. A chunk is a 4-byte length from ByteUtil.intToBytes followed by that
 * many bytes, and a naked value is fixed-size bytes with no length. Each operation has a static
 * form taking an explicit stream and an instance form that passes this object's socket streams. A
 * statement is a naked int id, two string chunks and a long chunk, and a list of statements is
 * prefixed by a naked int count.
 */
package edu.lanneren.cs585.gui.shared;

import com.google.common.collect.Lists;

import edu.lanneren.cs585.gui.server.ByteUtil;
import edu.lanneren.cs585.gui.server.FunctionException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.List;

public class SimpleChatProtocol {
    private Socket socket;
    private InputStream in;
    private OutputStream out;

    /**
     * Input is buffered so the many small reads below don't each go to the socket; output is the
     * socket stream itself.
     */
    public SimpleChatProtocol(Socket socket) throws IOException {
        this.socket = socket;
        in = new BufferedInputStream(socket.getInputStream());
        out = socket.getOutputStream();
    }

    public void writeFunction(ServerFunctionEnum function) throws Exception {
        writeFunction(function, out);
    }

    /**
     * OutputStream.write(int) sends only the low 8 bits, so each code from 1 to 6 goes out as a
     * single byte.
     */
    public static void writeFunction(ServerFunctionEnum function, OutputStream out) throws Exception {
        out.write(function.code());
    }

    public List<UserStatement> readStatements(int count, boolean expectTimestamp) throws Exception {
        return readStatements(in, count, expectTimestamp);
    }

    /**
     * The caller supplies count, normally read first with readNakedInt because writeStatements
     * sends it that way; a count of 0 or less gives an empty list.
     */
    public static List<UserStatement> readStatements(InputStream in, int count, boolean expectTimestamp) throws Exception {
        List<UserStatement> userStatements = Lists.newArrayList();
        for (int i = 0; i < count; i++) {
            UserStatement userStatement = readStatement(in, expectTimestamp);
            userStatements.add(userStatement);
        }
        return userStatements;
    }

    public UserStatement readStatement(boolean expectTimestamp) throws Exception {
        return readStatement(in, expectTimestamp);
    }

    /**
     * Field order must mirror writeStatement. When expectTimestamp is false, no timestamp bytes
     * are read and the local clock supplies the time, so the sender must not have written one.
     */
    public static UserStatement readStatement(InputStream in, boolean expectTimestamp) throws Exception {
        int id = readNakedInt(in);
        String userName = readString(in);
        String message = readString(in);
        long timestamp = expectTimestamp ? readLong(in) : System.currentTimeMillis();
        UserStatement statement = new UserStatement(id, userName, message, timestamp);
        return statement;
    }

    public String readString() throws Exception {
        return readString(in);
    }

    /**
     * Decodes with the platform default charset, the same one writeString encodes with, so both
     * ends need matching defaults.
     */
    public static String readString(InputStream in) throws Exception {
        return new String(readChunk(in));
    }

    public long readLong() throws Exception {
        return readLong(in);
    }

    public static long readLong(InputStream in) throws Exception {
        byte[] buffer = readChunk(in);
        return ByteUtil.bytesToLong(buffer);
    }

    public int readInt() throws Exception {
        return readInt(in);
    }

    public static int readInt(InputStream in) throws Exception {
        byte[] buffer = readChunk(in);
        return ByteUtil.bytesToInt(buffer);
    }

    public int readNakedInt() throws Exception {
        return readNakedInt(in);
    }

    /**
     * Reads exactly four bytes with no length header, which is the form writeNakedInt sends.
     */
    public static int readNakedInt(InputStream in) throws Exception {
        byte[] buffer = readNakedChunk(in, 4);
        return ByteUtil.bytesToInt(buffer);
    }

    public byte[] readChunk() throws Exception {
        return readChunk(in);
    }

    /**
     * Reads the full length header before the body and refuses zero or negative lengths. Any
     * IOException, including the EOFException from a stream that ends early, is rethrown as
     * FunctionException.
     */
    public static byte[] readChunk(InputStream in) throws Exception {
        try {
            byte[] lengthBuffer = new byte[4];
            readBytesFull(in, lengthBuffer);
            int chunkLength = ByteUtil.bytesToInt(lengthBuffer);
            if (chunkLength == 0)
                throw new FunctionException("Chunk length cannot be zero!");
            if (chunkLength < 0)
                throw new FunctionException("Chunk length cannot be negative: " + chunkLength);
            return readChunkBody(in, chunkLength);
        } catch (IOException ex) {
            throw new FunctionException("Error during socket communication: " + ex.getMessage(), ex);
        }
    }

    /**
     * Reads in pieces of at most 8192 bytes, so a large declared length is not allocated all at
     * once. For example, a length of 20000 takes at least three reads of 8192, 8192 and 3616
     * bytes, or more reads if the stream returns fewer bytes.
     */
    private static byte[] readChunkBody(InputStream in, int chunkLength) throws IOException {
        byte[] piece = new byte[Math.min(chunkLength, 8192)];
        ByteArrayOutputStream chunk = new ByteArrayOutputStream(piece.length);
        int remaining = chunkLength;
        while (remaining > 0) {
            int bytesRead = in.read(piece, 0, Math.min(remaining, piece.length));
            if (bytesRead < 0)
                throw new EOFException("Stream ended before chunk was complete");
            chunk.write(piece, 0, bytesRead);
            remaining -= bytesRead;
        }
        return chunk.toByteArray();
    }

    /**
     * Loops because a single read may return fewer bytes than asked for; once the buffer is full
     * it returns the buffer's length.
     */
    protected static int readBytesFull(InputStream in, byte[] buffer) throws Exception {
        int bufferLength = buffer.length;
        int ttlRead = 0;
        int bytesRead = 0;
        while (ttlRead < bufferLength) {
            bytesRead = in.read(buffer, ttlRead, bufferLength - ttlRead);
            if (bytesRead < 0)
                throw new EOFException("Stream ended before chunk was complete");
            ttlRead += bytesRead;
        }
        return bufferLength;
    }

    public byte[] readNakedChunk(int length) throws Exception {
        return readNakedChunk(in, length);
    }

    /**
     * A negative length fails at the array allocation with NegativeArraySizeException, which is
     * not wrapped as FunctionException.
     */
    public static byte[] readNakedChunk(InputStream in, int length) throws Exception {
        try {
            if (length == 0)
                throw new FunctionException("Chunk length cannot be zero!");
            byte[] chunkBuffer = new byte[length];
            int ttlRead = 0;
            int bytesRead = 0;
            while (ttlRead < length) {
                bytesRead = in.read(chunkBuffer, ttlRead, length - ttlRead);
                ttlRead += bytesRead;
            }
            return chunkBuffer;
        } catch (IOException ex) {
            throw new FunctionException("Error during socket communication: " + ex.getMessage(), ex);
        }
    }

    public void writeStatements(List<UserStatement> statements) throws Exception {
        writeStatements(statements, out);
    }

    /**
     * Writes the count as a naked int, then each statement; any failure in either step is rethrown
     * as FunctionException.
     */
    public static void writeStatements(List<UserStatement> statements, OutputStream out) throws Exception {
        try {
            int messageListSize = statements.size();
            writeNakedInt(messageListSize, out);
            for (UserStatement statement : statements)
                writeStatement(statement, out);
        } catch (Exception ex) {
            throw new FunctionException("Error while sending messages to client: " + ex.getMessage(), ex);
        }
    }

    public void writeStatement(UserStatement statement) throws Exception {
        writeStatement(statement, out);
    }

    /**
     * Always writes the timestamp, so the matching read must pass expectTimestamp as true.
     */
    public static void writeStatement(UserStatement statement, OutputStream out) throws Exception {
        writeNakedInt(statement.getId(), out);
        writeString(statement.getUser(), out);
        writeString(statement.getMessage(), out);
        writeLong(statement.getTimeMillis(), out);
    }

    public void writeString(String string) throws Exception {
        writeString(string, out);
    }

    /**
     * The chunk length is the encoded byte count, which can exceed the character count for
     * non-ASCII text.
     */
    public static void writeString(String string, OutputStream out) throws Exception {
        byte[] stringBuffer = string.getBytes();
        writeChunk(stringBuffer.length, stringBuffer, out);
    }

    public void writeLong(long value) throws Exception {
        writeLong(value, out);
    }

    public static void writeLong(long value, OutputStream out) throws Exception {
        int valueLength = 8;
        byte[] valueBuffer = ByteUtil.longToBytes(value);
        writeChunk(valueLength, valueBuffer, out);
    }

    public void writeInt(int value) throws Exception {
        writeInt(value, out);
    }

    public static void writeInt(int value, OutputStream out) throws Exception {
        int valueLength = 4;
        byte[] valueBuffer = ByteUtil.intToBytes(value);
        writeChunk(valueLength, valueBuffer, out);
    }

    public void writeNakedInt(int value) throws Exception {
        writeNakedInt(value, out);
    }

    public static void writeNakedInt(int value, OutputStream out) throws Exception {
        byte[] valueBuffer = ByteUtil.intToBytes(value);
        writeNakedChunk(valueBuffer, out);
    }

    public void writeChunk(int length, byte[] buffer) throws Exception {
        writeChunk(length, buffer, out);
    }

    /**
     * Writes length as given without checking it against buffer.length, so callers must pass the
     * true size, as writeInt does with 4 and writeLong with 8.
     */
    public static void writeChunk(int length, byte[] buffer, OutputStream out) throws Exception {
        byte[] lengthBuffer = ByteUtil.intToBytes(length);
        out.write(lengthBuffer);
        out.write(buffer);
    }

    public void writeNakedChunk(byte[] buffer) throws Exception {
        writeNakedChunk(buffer, out);
    }

    /**
     * Sends no length header, so the reader must know the size in advance, as readNakedInt does
     * with 4.
     */
    public static void writeNakedChunk(byte[] buffer, OutputStream out) throws Exception {
        out.write(buffer);
    }
}
