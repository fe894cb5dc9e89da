/*
 * Holds five two-argument callbacks in one Function2, chosen by kind. Kinds 0, 1, 3 and any other
 * kind except 2 emit one box layout node with its own modifier and then invoke content inside it;
 * they differ only in modifier and, for the default kind, the measure policy flag. Kind 2 instead
 * treats content as a save function, checks its list result and returns a copy. Every box kind
 * skips to the group end when the composer reports nothing to do.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ContentBuilder implements Function2{

	public final byte kind;
    /**
     * Child content for the box kinds; for kind 2, a function from a save context and a value to a
     * List.
     */
    public final Function2 content;
    
    public ContentBuilder(Function2 content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
    	
    	switch (this.kind) {
    	case 0: {
	        Composer composer = (Composer) obj;
	        int intValue = ((Integer) obj2).intValue();
	        Function2 block = this.content;
	        // Bit 0 of the mask is passed through; the second argument is false only when the two
	        // low bits are exactly 2. So 2 lets the composer skip, while 0 or 3 makes it run.
	        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
				Modifier padded = Paddings.padding(EmptyModifier.INSTANCE, Paddings.CONTENT);
				Modifier d = padded.then(new HorizontalAlign(LayoutConstants.START));
				BoxMeasurePolicy c = Boxes.measurePolicy(LayoutConstants.TOP_START, false);
				// The key hash is folded to an int and stored on the node after the measure policy
				// and local map, before the modifier.
				int i4 = Long.hashCode(composer.keyHash);
				Composition l = composer.currentLocalMap();
				Modifier d2 = Layouts.materializeModifier(composer, d);
				NodeFactory.INSTANCE.getClass();
				composer.startNode();
				// A new node is created only while the composer is inserting; otherwise the
				// current node is used.
				if (composer.inserting) {
					composer.createNode(NodeFactories.CONSTRUCTOR);
				} else {
					composer.useNode();
				}
				Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, c);
				Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, l);
				Updater.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(i4));
				Updater.applyKeyHash(composer);
				Updater.set(LayoutConstants.SET_MODIFIER, composer, d2);
				// Content is invoked between startReusableNode and end(true), so it becomes a child
				// of this box. The mask of 0 leaves every comparison to the content.
				block.invoke(composer, 0);
				composer.endGroup(true);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
    	}
		case 1: {
			Composer composer = (Composer) obj;
			int intValue = ((Integer) obj2).intValue();
			Function2 block = this.content;
			if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
				// The weighted box gets padding built from 16 when compact mode is on and 24
				// otherwise, read at every run.
				Modifier h = Paddings.padding(new LayoutWeight(1.0f, false), Paddings.paddingValues(((Boolean) LayoutSettings.compactMode.getValue()).booleanValue() ? 16.0f : 24.0f, 7));
				Modifier d2 = h.then(new HorizontalAlign(LayoutConstants.CENTER_HORIZONTALLY));
				BoxMeasurePolicy c = Boxes.measurePolicy(LayoutConstants.TOP_START, false);
				int i4 = Long.hashCode(composer.keyHash);
				Composition l = composer.currentLocalMap();
				Modifier d3 = Layouts.materializeModifier(composer, d2);
				NodeFactory.INSTANCE.getClass();
				composer.startNode();
				if (composer.inserting) {
					composer.createNode(NodeFactories.CONSTRUCTOR);
				} else {
					composer.useNode();
				}
				Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, c);
				Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, l);
				Updater.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(i4));
				Updater.applyKeyHash(composer);
				Updater.set(LayoutConstants.SET_MODIFIER, composer, d3);
				block.invoke(composer, 0);
				composer.endGroup(true);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		case 2: {
			SaveContext context = (SaveContext) obj;
			List list = (List) this.content.invoke(context, obj2);
			int size = list.size();
			for (int i2 = 0; i2 < size; i2++) {
				Object next = list.get(i2);
				if (next != null) {
					SaverState checker = context.checker;
					// Null items and a missing checker pass; the first rejected item throws with
					// its index, so index 2 gives "item at index 2 can't be saved: " plus the
					// item.
					if (checker != null && !checker.canBeSaved(next)) {
						throw new IllegalArgumentException("item at index " + i2 + " can't be saved: " + next);
					}
				}
			}
			// An empty list saves as null, any other list as a new ArrayList holding its items.
			return !list.isEmpty() ? new ArrayList(list) : null;
		}
		case 3:
		{
			Composer composer = (Composer) obj;
			int intValue = ((Integer) obj2).intValue();
			Function2 block = this.content;
			if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
				// Kind 3 applies fillMax to the empty modifier and adds no padding or alignment.
				Modifier d = Sizes.fillMax(EmptyModifier.INSTANCE, 2);
				BoxMeasurePolicy c = Boxes.measurePolicy(LayoutConstants.TOP_START, false);
				int i4 = Long.hashCode(composer.keyHash);
				Composition l = composer.currentLocalMap();
				Modifier d2 = Layouts.materializeModifier(composer, d);
				NodeFactory.INSTANCE.getClass();
				composer.startNode();
				if (composer.inserting) {
					composer.createNode(NodeFactories.CONSTRUCTOR);
				} else {
					composer.useNode();
				}
				Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, c);
				Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, l);
				Updater.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(i4));
				Updater.applyKeyHash(composer);
				Updater.set(LayoutConstants.SET_MODIFIER, composer, d2);
				block.invoke(composer, 0);
				composer.endGroup(true);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		default:
		{
			Composer composer = (Composer) obj;
			int intValue = ((Integer) obj2).intValue();
			if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
				// The default kind tags its box "Container" and passes true to measurePolicy,
				// where the other box kinds pass false.
				Modifier d = Layouts.testTag(EmptyModifier.INSTANCE, "Container");
				BoxMeasurePolicy c = Boxes.measurePolicy(LayoutConstants.TOP_START, true);
				int i2 = Long.hashCode(composer.keyHash);
				Composition l = composer.currentLocalMap();
				Modifier d2 = Layouts.materializeModifier(composer, d);
				NodeFactory.INSTANCE.getClass();
				composer.startNode();
				if (composer.inserting) {
					composer.createNode(NodeFactories.CONSTRUCTOR);
				} else {
					composer.useNode();
				}
				Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, c);
				Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, l);
				Updater.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(i2));
				Updater.applyKeyHash(composer);
				Updater.set(LayoutConstants.SET_MODIFIER, composer, d2);
				this.content.invoke(composer, 0);
				composer.endGroup(true);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
    	}
    }
}
