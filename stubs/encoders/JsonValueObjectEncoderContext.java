// Stand-in for the outside encoder's writing context: add(value) writes a value, close() ends the output.
package encoders;

import java.io.IOException;
import java.io.Writer;

import h.r_2;

public final class JsonValueObjectEncoderContext {

    public final Writer writer;

    public boolean open;

    public JsonValueObjectEncoderContext(Writer writer, Object a, Object b, Object c, Object d) {
        this.writer = writer;
    }

    public JsonValueObjectEncoderContext add(r_2 value) throws IOException {
        writer.write(String.valueOf(value.a));
        open = true;
        return this;
    }

    public void close() throws IOException {
        if (open) writer.write('\n');
        open = false;
    }
}
