package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

/**
 * Stands in for the Compose runtime's Composer (ComposerImpl). It keeps a tree of groups, each with
 * its remembered slots, its child groups in call order, its node (node groups) and its restart scope
 * (restart groups). Groups are matched by key at the same position; a keyed group found further on
 * is moved up, a group not met again before its parent ends leaves the composition (its nodes are
 * removed, its remembered observers forgotten, its scope released). Nodes go to the NodeApplier.
 */
public final class Composer extends ComposerBase {

    static final class Group {
        final int key;
        final Object dataKey;
        Group parent;
        final ArrayList<Group> children = new ArrayList<>();
        final ArrayList<Object> slots = new ArrayList<>();
        Object node;
        RecomposeScope scope;
        CompositionLocalMap locals;
        long hash;

        Group(int key, Object dataKey, Group parent) {
            this.key = key;
            this.dataKey = dataKey;
            this.parent = parent;
        }
    }

    /** An open group: where the next child group and the next slot are read. */
    static final class Frame {
        Group group;
        int child;
        int slot;
        boolean inserting;
        boolean down;
        boolean skippable;
        boolean providersInvalid;
        CompositionLocalMap locals;
        RecomposeScope scope;
    }

    /** Reuse of removed groups is not done here: reusingGroup stays -1 and reusing false. */
    public static final class SlotCursor {
        public int groupIndex;
    }

    public boolean inserting;
    public long compoundKeyHash;
    /** compoundKeyHash under the name some files read it by; always the same value. */
    public long keyHash;
    public boolean reusing;
    public int reusingGroup = -1;
    public final SlotCursor slotTable = new SlotCursor();
    public final CoroutineContext applyCoroutineContext;

    final CompositionRoot root;
    final NodeApplier applier;
    final Group rootGroup = new Group(0, null, null);
    private final ArrayList<Frame> stack = new ArrayList<>();
    private Frame top;
    final ArrayList<RememberObserver> remembered = new ArrayList<>();
    final ArrayList<RememberObserver> forgotten = new ArrayList<>();

    Composer(CompositionRoot root, NodeApplier applier, CoroutineContext context) {
        this.root = root;
        this.applier = applier;
        this.applyCoroutineContext = context;
        rootGroup.node = applier.getCurrent();
    }

    // ---- passes, driven by CompositionRoot

    /** Runs content in the root group; force makes every restart group run its body. */
    void composeRoot(kotlin.jvm.functions.Function2 content, CompositionLocalMap locals, boolean force) {
        Frame f = new Frame();
        f.group = rootGroup;
        f.inserting = rootGroup.children.isEmpty();
        f.skippable = !force;
        f.providersInvalid = force;
        f.locals = locals;
        rootGroup.locals = locals;
        push(f);
        startReplaceGroup(100);
        if (content != null) {
            content.invoke(this, 1);
        }
        end(false);
        end(false);
    }

    /** Runs the restart block of scope in its group, with the composer placed where the group is. */
    void recompose(RecomposeScope scope) {
        Group g = scope.group;
        Group p = g.parent;
        kotlin.jvm.functions.Function2 block = scope.block != null ? scope.block : scope.d;
        if (p == null || block == null) {
            return;
        }
        ArrayList<Object> path = new ArrayList<>();
        for (Group a = p; a != null && a != rootGroup; a = a.parent) {
            if (a.node != null) {
                path.add(0, a.node);
            }
        }
        for (Object n : path) {
            applier.down(n);
        }
        Frame f = new Frame();
        f.group = p;
        f.child = p.children.indexOf(g);
        f.slot = p.slots.size();
        f.skippable = true;
        f.locals = scope.locals;
        f.scope = scope.parentScope;
        push(f);
        keyHash = compoundKeyHash = scope.parentHash;
        block.invoke(this, 1);
        stack.remove(stack.size() - 1);
        top = null;
        for (int i = 0; i < path.size(); i++) {
            applier.up();
        }
    }

    /** Calls onRemembered/onForgotten for what the pass stored or dropped. */
    void dispatchObservers() {
        for (int i = forgotten.size() - 1; i >= 0; i--) {
            forgotten.get(i).onForgotten();
        }
        forgotten.clear();
        ArrayList<RememberObserver> list = new ArrayList<>(remembered);
        remembered.clear();
        for (RememberObserver o : list) {
            o.onRemembered();
        }
    }

    /** Removes everything: the composition leaves. */
    void disposeAll() {
        for (int i = rootGroup.children.size() - 1; i >= 0; i--) {
            removeChild(rootGroup, i);
        }
        dispatchObservers();
    }

    private void push(Frame f) {
        stack.add(f);
        top = f;
        inserting = f.inserting;
    }

    // ---- groups

    private void startGroup(int key, Object dataKey) {
        Frame f = top;
        Group p = f.group;
        Group g = null;
        boolean created = false;
        if (!f.inserting) {
            for (int i = f.child; i < p.children.size(); i++) {
                Group c = p.children.get(i);
                if (c.key == key && kotlin.jvm.internal.Intrinsics.areEqual(c.dataKey, dataKey)) {
                    g = c;
                    if (i != f.child) {
                        int count = nodeCount(c);
                        if (count > 0) {
                            applier.move(nodeIndexOf(c), nodeIndexAt(p, f.child), count);
                        }
                        p.children.remove(i);
                        p.children.add(f.child, c);
                    }
                    break;
                }
            }
        }
        if (g == null) {
            g = new Group(key, dataKey, p);
            p.children.add(f.child, g);
            created = true;
        }
        f.child++;
        Frame n = new Frame();
        n.group = g;
        n.inserting = f.inserting || created;
        n.skippable = f.skippable;
        n.providersInvalid = f.providersInvalid;
        n.locals = f.locals;
        n.scope = f.scope;
        long hash = (Long.rotateLeft(compoundKeyHash, 3) ^ key) + (dataKey != null ? dataKey.hashCode() : 0);
        g.hash = compoundKeyHash;
        keyHash = compoundKeyHash = hash;
        push(n);
    }

    /** end under the name some files call it by. */
    public void endGroup(boolean node) {
        Frame f = top;
        Group g = f.group;
        for (int i = g.children.size() - 1; i >= f.child; i--) {
            removeChild(g, i);
        }
        while (g.slots.size() > f.slot) {
            forget(g.slots.remove(g.slots.size() - 1));
        }
        if (node && f.down) {
            applier.up();
        }
        stack.remove(stack.size() - 1);
        top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        inserting = top != null && top.inserting;
        keyHash = compoundKeyHash = g.hash;
    }

    public void startReplaceGroup(int key) {
        startGroup(key, null);
    }

    /** startReplaceGroup under the names some files call it by. */
    public void startGroup(int key) {
        startGroup(key, null);
    }

    public void startReplaceableGroup(int key) {
        startGroup(key, null);
    }

    /** Ends the open group; isNode is true for a node group, which also leaves its node. */
    public void end(boolean isNode) {
        endGroup(isNode);
    }

    /** Keeps everything the open group holds as it is: its slots, children and nodes. */
    public void skipToGroupEnd() {
        top.child = top.group.children.size();
        top.slot = top.group.slots.size();
    }

    public void startDefaults() {
        startGroup(-127, null);
    }

    public void endDefaults() {
        endGroup(false);
    }

    /** True when the defaults must be worked out again: a provider above changed its values. */
    public boolean getDefaultsInvalid() {
        return top.providersInvalid;
    }

    // ---- restart groups

    public Composer startRestartGroup(int key) {
        startGroup(key, null);
        Frame f = top;
        Group g = f.group;
        if (g.scope == null) {
            g.scope = new RecomposeScope(root, g);
        }
        RecomposeScope s = g.scope;
        s.locals = f.locals;
        s.parentScope = stack.get(stack.size() - 2).scope;
        s.parentHash = g.hash;
        f.skippable = !f.providersInvalid && !s.invalid;
        s.invalid = false;
        f.scope = s;
        return this;
    }

    /** Ends the restart group and gives its scope, whose block the caller sets to the restart lambda. */
    public RecomposeScope endRestartGroup() {
        RecomposeScope s = top.group.scope;
        endGroup(false);
        return s;
    }

    /** True when the body must run: forced (bit 0 of the flags), an argument changed, or not skipping. */
    public boolean shouldExecute(int forced, boolean changed) {
        return changed || forced != 0 || !getSkipping();
    }

    /** shouldExecute under the names some files call it by. */
    public boolean shouldRun(int forced, boolean changed) {
        return shouldExecute(forced, changed);
    }

    public boolean changed(int forced, boolean changed) {
        return shouldExecute(forced, changed);
    }

    public boolean getSkipping() {
        return !inserting && top.skippable;
    }

    RecomposeScope currentScope() {
        return top == null ? null : top.scope;
    }

    // ---- slots

    /** The value in the next slot; a new group has none yet: Empty, and the write that follows adds one. */
    public Object rememberedValue() {
        Frame f = top;
        if (f.inserting) {
            return ByteConstants.TWENTY_THREE;
        }
        Object v = f.slot < f.group.slots.size() ? f.group.slots.get(f.slot) : ByteConstants.TWENTY_THREE;
        f.slot++;
        return v;
    }

    /** rememberedValue and updateRememberedValue under the names some files call them by. */
    public Object nextSlot() {
        return rememberedValue();
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public void updateRememberedValue(Object value) {
        Object old = write(value);
        if (old != value) {
            forget(old);
            if (value instanceof RememberObserver) {
                remembered.add((RememberObserver) value);
            }
        }
    }

    /** Stores value in the slot just read; returns what it held. */
    private Object write(Object value) {
        Frame f = top;
        if (f.inserting) {
            f.group.slots.add(value);
            f.slot++;
            return null;
        }
        int i = f.slot - 1;
        if (i < f.group.slots.size()) {
            return f.group.slots.set(i, value);
        }
        f.group.slots.add(value);
        return null;
    }

    private void forget(Object value) {
        if (value instanceof RememberObserver) {
            RememberObserver o = (RememberObserver) value;
            if (!remembered.remove(o)) {
                forgotten.add(o);
            }
        }
    }

    /** Compares value with the one stored in the next slot and stores it; true when they differ. */
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == ByteConstants.TWENTY_THREE || !kotlin.jvm.internal.Intrinsics.areEqual(old, value)) {
            forget(write(value));
            return true;
        }
        return false;
    }

    /** Like changed, but compares by identity. */
    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            forget(write(value));
            return true;
        }
        return false;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    /** changed under the names some files call it by. */
    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public boolean changedFlag(boolean value) {
        return changed((Object) value);
    }

    public boolean changedLong(long value) {
        return changed((Object) value);
    }

    public boolean changedFloat(float value) {
        return changed((Object) value);
    }

    /** Marks the key as used by this composition (saveable keys); nothing is kept for it here. */
    public void recordUsage(Object key) {
    }

    // ---- nodes

    public void startReusableNode() {
        startGroup(125, null);
    }

    /** startReusableNode under the name some files call it by. */
    public void startNode() {
        startGroup(125, null);
    }

    /** Creates the node of the open node group, inserts it where the group stands and goes into it. */
    public void createNode(kotlin.jvm.functions.Function0 factory) {
        Group g = top.group;
        Object node = factory.invoke();
        int index = nodeIndexOf(g);
        g.node = node;
        applier.insert(index, node);
        applier.down(node);
        top.down = true;
    }

    /** Goes into the node the open node group already has. */
    public void useNode() {
        applier.down(top.group.node);
        top.down = true;
    }

    /** Runs block on the current node with value (Updater.set). */
    public void apply(Object value, kotlin.jvm.functions.Function2 block) {
        block.invoke(applier.getCurrent(), value);
    }

    private static int nodeCount(Group g) {
        if (g.node != null) {
            return 1;
        }
        int n = 0;
        for (Group c : g.children) {
            n += nodeCount(c);
        }
        return n;
    }

    /** Index, among the children of the nearest node above, of the first node at child position i of p. */
    private static int nodeIndexAt(Group p, int i) {
        int n = 0;
        for (int k = 0; k < i && k < p.children.size(); k++) {
            n += nodeCount(p.children.get(k));
        }
        return p.node != null || p.parent == null ? n : n + nodeIndexOf(p);
    }

    private static int nodeIndexOf(Group g) {
        Group p = g.parent;
        return nodeIndexAt(p, p.children.indexOf(g));
    }

    private void removeChild(Group p, int i) {
        Group c = p.children.get(i);
        int count = nodeCount(c);
        if (count > 0) {
            applier.remove(nodeIndexOf(c), count);
        }
        p.children.remove(i);
        release(c);
    }

    private void release(Group g) {
        for (int i = g.children.size() - 1; i >= 0; i--) {
            release(g.children.get(i));
        }
        for (int i = g.slots.size() - 1; i >= 0; i--) {
            forget(g.slots.get(i));
        }
        if (g.scope != null) {
            g.scope.released = true;
        }
    }

    // ---- locals

    public Object consume(LocalKey key) {
        return top.locals.get(key);
    }

    /** consume under the name some files call it by. */
    public Object current(LocalKey key) {
        return consume(key);
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return top.locals;
    }

    /** getCurrentCompositionLocalMap under the names some files call it by. */
    public CompositionLocalMap currentLocalMap() {
        return top.locals;
    }

    public CompositionLocalMap currentLocals() {
        return top.locals;
    }

    /** Opens a group whose content sees locals; changed locals make the content run its bodies. */
    void startProviders(CompositionLocalMap locals) {
        startReplaceGroup(201);
        Object old = rememberedValue();
        boolean changed = old != ByteConstants.TWENTY_THREE && !locals.sameAs((CompositionLocalMap) old);
        if (old == ByteConstants.TWENTY_THREE || changed) {
            write(locals);
        } else {
            locals = (CompositionLocalMap) old;
        }
        top.locals = locals;
        if (changed) {
            top.skippable = false;
            top.providersInvalid = true;
        }
    }

    void endProviders() {
        endGroup(false);
    }
}
