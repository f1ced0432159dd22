/*
 * Robolectric tests for small shared library classes. They cover a persistent map whose hash slots
 * sit in a height-bounded tree with list buckets, several iterators and sequence sources, and a
 * collector held in Holder. They also cover main-thread handlers, a sequence-counted state holder,
 * a polling task, time and random sources, rope balancing for byte strings and a JSON writer. The
 * tests read internal fields directly (bucket lists, tree nodes, stack contents), so they pin the
 * structure those classes keep, not just their results.
 */
package app.collections;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.*;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.clock.SystemTimeSource;
import app.collect.MultiSourceSequence;
import app.function.Block;
import app.handler.MainHandlers;
import app.iter.*;
import app.poll.Checkable;
import app.poll.PollingTask;
import app.random.ThreadLocalRandomSource;
import app.sequence.BuilderIterator;
import app.state.StateHolder;
import app.util.Holder;
import encoders.JsonDataEncoder;
import protobuf.ByteString;
import protobuf.RopeByteString;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * Drains any iterator into a new list so whole sequences can be compared with equals.
     */
    static List<Object> list(Iterator<?> it) {
        List<Object> out = new ArrayList<>();
        it.forEachRemaining(out::add);
        return out;
    }

    @Test
    public void persistentMapPutReplaceCollisionsAndBalance() {
        // Putting an existing key replaces its value and leaves size at 1.
        PersistentMap m = PersistentMap.EMPTY.put("a", 1).put("a", 2);
        assertEquals(1, m.size);
        m = m.put("Aa", 3).put("BB", 4).put("Aa", 5); // "Aa" and "BB" share a hash
        assertEquals(3, m.size);
        // Both colliding keys live in one bucket list at their shared hash, with the replaced
        // value 5 for "Aa".
        ImmutableList bucket = (ImmutableList) m.root.root.get("Aa".hashCode());
        assertEquals(Arrays.asList(new Entry("Aa", 5), new Entry("BB", 4)), list(bucket.iterator()));
        assertEquals(Collections.singletonList(new Entry("a", 2)), list(((ImmutableList) m.root.root.get("a".hashCode())).iterator()));

        PersistentMap big = PersistentMap.EMPTY;
        // A one-character string hashes to its char code, so keys arrive in ascending hash order,
        // the worst case for an unbalanced tree. A height below 25 for 1000 keys shows the tree
        // rebalances, and each key is still found at its own hash.
        for (int i = 0; i < 1000; i++) big = big.put(String.valueOf((char) i), i); // ascending hashes
        assertEquals(1000, big.size);
        assertTrue(height(big.root.root) < 25);
        for (int i = 0; i < 1000; i++)
            assertEquals(i, ((Entry) ((ImmutableList) big.root.root.get(i)).value).value);

        // remove drops the matching element and returns the same instance when nothing matches;
        // nodeAt rejects both an index past the end and a negative one.
        ImmutableList l = new ImmutableList("x", new ImmutableList("y", ImmutableList.EMPTY));
        assertEquals(Collections.singletonList("y"), list(l.remove("x").iterator()));
        assertEquals(Collections.singletonList("x"), list(l.remove("y").iterator()));
        assertSame(l, l.remove("z"));
        assertThrows(IndexOutOfBoundsException.class, () -> l.nodeAt(3));
        assertThrows(IndexOutOfBoundsException.class, () -> l.nodeAt(-1));
    }

    /**
     * Empty nodes have size 0, so height counts only non-empty levels.
     */
    static int height(TreeNode n) {
        return n.size == 0 ? 0 : 1 + Math.max(height(n.left), height(n.right));
    }

    @Test
    public void iteratorsSequencesAndSpread() {
        Iterator<?> a = new ArrayIterator(new Object[]{1, 2});
        assertEquals(Arrays.asList(1, 2), list(a));
        // ArrayIterator and SingletonIterator do not support remove; SingletonIterator yields its
        // value once, then throws.
        assertThrows(UnsupportedOperationException.class, a::remove);
        SingletonIterator s = new SingletonIterator(5);
        assertEquals(5, s.next());
        assertThrows(NoSuchElementException.class, s::next);
        assertThrows(UnsupportedOperationException.class, s::remove);

        // Clearing the collection after an iterator is made changes its modification count, so
        // next() fails. Removing through the iterator itself is allowed and empties the
        // collection.
        ModCountCollection c = new ModCountCollection("e");
        Iterator<Object> it = c.iterator();
        c.clear();
        assertThrows(ConcurrentModificationException.class, it::next);
        c = new ModCountCollection("e");
        it = c.iterator();
        assertEquals("e", it.next());
        it.remove();
        assertTrue(c.isEmpty());

        // The block yields "y" through its BuilderIterator scope. Each sequence pairs one source
        // type (array, list, block, iterator) with a different int, and each yields exactly its
        // elements.
        Block block = (scope, k) -> ((BuilderIterator<Object>) scope).yield("y", k);
        assertEquals(Arrays.asList(1, 2), list(new MultiSourceSequence(new Object[]{1, 2}, 0).iterator()));
        assertEquals(Arrays.asList(3), list(new MultiSourceSequence(Arrays.asList(3), 1).iterator()));
        assertEquals(Arrays.asList("y"), list(new MultiSourceSequence(block, 2).iterator()));
        assertEquals(Arrays.asList(4), list(new MultiSourceSequence(Arrays.asList(4).iterator(), 3).iterator()));

        // Holder(4) collects into target. addAllElements takes arrays, collections, iterables and
        // iterators, ignores null, and throws for any other type such as a bare Integer.
        Holder h = new Holder(4);
        h.addElement(0);
        h.addAllElements(new Object[]{1});
        h.addAllElements(Arrays.asList(2));
        h.addAllElements((Iterable<Object>) () -> Arrays.<Object>asList(3).iterator());
        h.addAllElements(Arrays.asList(4).iterator());
        h.addAllElements(null);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), h.target);
        assertThrows(UnsupportedOperationException.class, () -> h.addAllElements(5));
    }

    /**
     * Records what finish() receives: null until it is called, then the timed-out flag.
     */
    static class Cond implements Checkable {
        boolean ok;
        Boolean timedOut;

        public boolean isSatisfied() {
            return ok;
        }

        public void finish(boolean t) {
            timedOut = t;
        }
    }

    @Test
    public void runtimeHelpers() {
        // The handler runs on the main looper, and messages sent through it come out asynchronous.
        Handler handler = MainHandlers.createMainHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message msg = Message.obtain(handler, () -> { });
        handler.sendMessage(msg);
        assertTrue(msg.isAsynchronous());

        // Setting the current value "a" leaves the sequence at 0, but each null set counts even
        // when repeated, so two nulls give 2.
        StateHolder st = new StateHolder("a");
        st.setValue("a");
        assertEquals(0, st.getSequence());
        st.setValue(null);
        st.setValue(null);
        assertEquals(2, st.getSequence());
        // setSequence(1) does not lower the count: the next change still moves it from 2 to 3.
        st.setSequence(1); // another caller is publishing
        st.setValue("b");
        assertEquals(3, st.getSequence());

        // With a 30 ms budget nothing is finished at construction. Once the condition holds,
        // idling the looper finishes it with false; a budget of 0 finishes at once with true.
        Cond met = new Cond();
        new PollingTask(met, 30);
        assertNull(met.timedOut);
        met.ok = true;
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(Boolean.FALSE, met.timedOut);
        Cond never = new Cond();
        new PollingTask(never, 0);
        assertEquals(Boolean.TRUE, never.timedOut);

        // Source 0 reads elapsed realtime and source 1 reads wall-clock time, which is compared
        // within one second.
        assertEquals(SystemClock.elapsedRealtime(), new SystemTimeSource(0).now());
        assertEquals(System.currentTimeMillis(), new SystemTimeSource(1).now(), 1000.0);
        assertSame(ThreadLocalRandom.current(), new ThreadLocalRandomSource().getDefaultRandom());
    }

    static ByteString leaf(char ch) {
        return new ByteString(new byte[]{(byte) ch});
    }

    /**
     * Rebuilds the text by visiting the left child, then the right.
     */
    static String text(ByteString r) {
        return r instanceof RopeByteString ? text(((RopeByteString) r).left) + text(((RopeByteString) r).right) : new String(r.bytes);
    }

    @Test
    public void ropeBalancingAndWriter() throws Exception {
        // The Holder's target is the stack that balanced ropes are pushed onto.
        Holder b = new Holder(new l.c());
        Stack<ByteString> stack = (Stack<ByteString>) b.target;
        ByteString chain = leaf('a');
        // Appending one leaf at a time builds a left-leaning chain of five ropes that is not
        // balanced.
        for (char ch = 'b'; ch <= 'f'; ch++) chain = new RopeByteString(chain, leaf(ch));
        assertFalse(chain.isBalanced());
        b.pushRope(chain); // split, then pushed by the depth bins
        // Stack iteration runs bottom to top, so the pieces read abc, de, f, each balanced.
        StringBuilder parts = new StringBuilder();
        for (ByteString r : stack) {
            assertTrue(r.isBalanced());
            parts.append(text(r)).append('|');
        }
        assertEquals("abc|de|f|", parts.toString());
        b.pushRope(leaf('g')); // merges down to one balanced rope
        assertEquals(1, stack.size());
        assertEquals("abcdefg", text(stack.peek()));
        for (int i = 0; i < 41; i++) chain = new RopeByteString(chain, leaf('h')); // depth 46, past the table
        stack.clear();
        b.pushRope(chain); // split too, not pushed whole
        // The over-deep chain ends as two stack entries.
        assertEquals(2, stack.size());
        // A plain ByteString that claims to be unbalanced is rejected instead of pushed.
        assertThrows(IllegalArgumentException.class, () -> b.pushRope(new ByteString(new byte[0]) {
            public boolean isBalanced() {
                return false;
            }
        }));

        StringWriter out = new StringWriter();
        // The StringWriter already holds the text after writeTo, so the buffered writer was
        // flushed or closed; the value is followed by a newline.
        new Holder(new JsonDataEncoder(), 0).writeTo(new h.r_2("v"), new BufferedWriter(out));
        assertEquals("v\n", out.toString());
    }
}
