/*
 * Turns the container's chains along one axis into constraints on a LinearSystem. For each
 * ChainRun, a first pass follows widgets joined by mutual anchor links. It rebuilds their next and
 * previous links and records the first and last widgets whose visibility is not 8, the tail, the
 * head and the weighted widgets; the run's resolved flag limits this pass to once per run. The
 * rest of the method then adds begin constraints for each widget, end and wrap-content bounds,
 * size ratios between weighted widgets, and centering that depends on the head's style: packed,
 * spread or spread inside.
 */
package unnamed;

import java.util.ArrayList;

public class ChainConstraintSolver {
    /**
     * A null widgets list constrains every chain; otherwise only chains whose start widget is in
     * the list. Orientation 0 selects the horizontal chains and anchor pair 0/1 (offset 0); any
     * other value selects the vertical chains and pair 2/3.
     */
    public static void applyChain(ContainerWidget container, LinearSystem linearSystem, ArrayList widgets, int orientation) {
        int offset;
        int chainsSize;
        ChainRun[] chains;
        if (orientation == 0) {
            offset = 0;
            chainsSize = container.horizontalChainsCount;
            chains = container.horizontalChains;
        } else {
            offset = 2;
            chainsSize = container.verticalChainsCount;
            chains = container.verticalChains;
        }
        for (int chainsIndex = 0; chainsIndex < chainsSize; chainsIndex++) {
            ChainRun chainRun = chains[chainsIndex];
            boolean resolved = chainRun.resolved;
            ChainWidget widget = chainRun.widget;
            ConstraintAnchor[] anchors = widget.anchors;
            // The walk changes visits, weightedCount and totalWeight by adding to them, so walking
            // again after resolved is set below would count each widget twice.
            if (!resolved) {
                boolean chainInverted = chainRun.inverted;
                // The walk indexes the per-axis arrays and chooses its anchor pair by the inverted
                // flag, not by orientation: inverted gives entry 1 and anchors 2/3, otherwise
                // entry 0 and anchors 0/1.
                int direction = chainInverted ? 1 : 0;
                int index = direction * 2;
                ChainWidget current = widget;
                ChainWidget previous = widget;
                boolean reverse = false;
                // Walk the chain, linking visible widgets and collecting the weighted ones.
                while (!reverse) {
                    // visits counts every walked widget, including those with visibility 8; the
                    // spread styles compare it with weightedCount to tell whether every widget is
                    // weighted.
                    chainRun.visits++;
                    ChainWidget[] next = current.next;
                    ConstraintAnchor[] currentAnchors = current.anchors;
                    // Links from an earlier layout are cleared before they are rebuilt, so none
                    // survive past the new end of the chain.
                    next[direction] = null;
                    current.previous[direction] = null;
                    int visibility = current.visibility;
                    // Widgets with visibility 8 are still walked and linked through next, but they
                    // never become first, last or weighted.
                    if (visibility != 8) {
                        current.resolve(direction);
                        if (chainRun.first == null) {
                            chainRun.first = current;
                        }
                        chainRun.last = current;
                        int dimensionBehavior = current.dimensionBehaviours[direction];
                        if (dimensionBehavior == 3) {
                            int matchDefault = current.matchConstraintDefault[direction];
                            // weightedCount counts match-constraint widgets with default 0, 2 or
                            // 3, but only defaults 0 and 3 join weightedWidgets and set the sign
                            // flags. Only positive weights add to totalWeight: weights 2, -1 and 3
                            // give 5, with both flags set.
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chainRun.weightedCount++;
                                float weight = current.weights[direction];
                                if (weight > 0) {
                                    chainRun.totalWeight += current.weights[direction];
                                }
                                if (current.visibility != 8
                                        && dimensionBehavior == 3
                                        && (matchDefault == 0 || matchDefault == 3)) {
                                    if (weight < 0.0f) {
                                        chainRun.hasNegativeWeight = true;
                                    } else {
                                        chainRun.hasPositiveWeight = true;
                                    }
                                    ArrayList<ChainWidget> weightedWidgets = chainRun.weightedWidgets;
                                    if (weightedWidgets == null) {
                                        weightedWidgets = new ArrayList<ChainWidget>();
                                        chainRun.weightedWidgets = weightedWidgets;
                                    }
                                    weightedWidgets.add(current);
                                }
                                // Each weighted widget's previous slot is set to the next weighted
                                // one, which threads the weighted widgets in walk order from
                                // firstWeighted to lastWeighted.
                                if (chainRun.firstWeighted == null) {
                                    chainRun.firstWeighted = current;
                                }
                                ChainWidget lastWeighted = chainRun.lastWeighted;
                                if (lastWeighted != null) {
                                    lastWeighted.previous[direction] = current;
                                }
                                chainRun.lastWeighted = current;
                            }
                        }
                    }
                    // next is set for every walked widget, visibility 8 included, so later loops
                    // that follow it must skip those widgets themselves.
                    if (previous != current) {
                        previous.next[direction] = current;
                    }
                    previous = current;
                    // The chain continues only when the link is mutual: A's end anchor targets an
                    // anchor of B, and B's begin anchor targets an anchor of A. If B's begin
                    // points elsewhere, A is the tail.
                    ConstraintAnchor nextTarget = currentAnchors[index + 1].target;
                    if (nextTarget != null) {
                        ChainWidget candidate = nextTarget.owner;
                        ConstraintAnchor backTarget = candidate.anchors[index].target;
                        if (backTarget == null || backTarget.owner != current) current = null;
                        else current = candidate;
                    } else {
                        current = null;
                    }
                    // When the chain breaks, current goes back to the last walked widget, which
                    // becomes the tail even if its visibility is 8.
                    if (current == null) {
                        current = previous;
                        reverse = true;
                    }
                }
                chainRun.tail = current;
                // The head later supplies chain style and bias. It is the tail when the run is not
                // inverted and centerFirst is set; otherwise it is the starting widget.
                if (direction == 0 && chainRun.centerFirst) {
                    chainRun.head = current;
                } else {
                    chainRun.head = widget;
                }
                chainRun.hasMixedWeights = chainRun.hasPositiveWeight
                        && chainRun.hasNegativeWeight;
            }
            chainRun.resolved = true;
            // Constraints are added on every call, whether or not the run was already resolved, as
            // long as widgets is null or contains the start widget.
            if (widgets == null || widgets.contains(widget)) {
                // The tail: the last widget walked, visible or not.
                ChainWidget tail = chainRun.tail;
                ChainWidget firstVisible = chainRun.first;
                ChainWidget last = chainRun.last;
                ChainWidget head = chainRun.head;
                float totalWeight = chainRun.totalWeight;
                int[] dimensionBehaviours = container.dimensionBehaviours;
                ConstraintAnchor[] anchors1 = container.anchors;
                // A container with behaviour 2 on this axis is treated as wrap content, which adds
                // the bounds that keep each widget inside it.
                boolean isWrapContent =
                        (dimensionBehaviours[orientation] == 2);
                int chainStyle;
                boolean isChainSpread;
                boolean isChainSpreadInside;
                boolean isChainPacked;
                if (orientation == 0) {
                    chainStyle = head.horizontalChainStyle;
                    isChainSpread = chainStyle == 0;
                    isChainSpreadInside = chainStyle == 1;
                    isChainPacked = chainStyle == 2;
                } else {
                    chainStyle = head.verticalChainStyle;
                    isChainSpread = chainStyle == 0;
                    isChainSpreadInside = chainStyle == 1;
                    isChainPacked = chainStyle == 2;
                }
                // Walks the chain again by the same mutual-link rule, now through this axis's
                // anchor pair, and gives each widget, visible or not, constraints on its begin
                // anchor.
                ChainWidget current = widget;
                boolean done = false;
                while (!done) {
                    ConstraintAnchor[] currentAnchors = current.anchors;
                    int[] currentBehaviours = current.dimensionBehaviours;
                    ConstraintAnchor begin = currentAnchors[offset];
                    // Begin strength is 1 for packed chains and 4 otherwise. In a packed chain,
                    // widgets after the first visible one get 8. A spread match-constraint widget
                    // outside a packed chain gets 5.
                    int beginStrength = isChainPacked ? 1 : 4;
                    int beginMargin = begin.getMargin();
                    ConstraintAnchor beginTarget = begin.target;
                    boolean isSpreadMatchConstraint = currentBehaviours[orientation]
                            == 3;
                    if (isSpreadMatchConstraint
                            && current.matchConstraintDefault[orientation] == 0)
                        isSpreadMatchConstraint = true;
                    else isSpreadMatchConstraint = false;
                    // After the start widget, the target anchor's own margin is added too: a begin
                    // margin of 8 facing a target margin of 4 keeps the widgets 12 apart.
                    if (beginTarget != null && current != widget)
                        beginMargin += beginTarget.getMargin();
                    if (isChainPacked && current != widget && current != firstVisible) {
                        beginStrength = 8;
                    }
                    if (beginTarget != null) {
                        SolverVariable beginVariable = begin.solverVariable;
                        SolverVariable targetVariable = beginTarget.solverVariable;
                        // Each begin is kept at or past its target plus the margin, at strength 6
                        // for the first visible widget and 8 for the others; the equality after
                        // this then pulls it to that position at the chosen strength.
                        if (current == firstVisible) {
                            linearSystem.addGreaterThan(
                                    beginVariable,
                                    targetVariable,
                                    beginMargin,
                                    6
                            );
                        } else {
                            linearSystem.addGreaterThan(
                                    beginVariable,
                                    targetVariable,
                                    beginMargin,
                                    8
                            );
                        }
                        if (isSpreadMatchConstraint && !isChainPacked) {
                            beginStrength = 5;
                        }
                        int beginStrength2 = beginStrength;
                        // In a packed chain whose first visible widget has centering enabled on
                        // this axis, that widget is pulled at strength 5 instead of 1.
                        if (current == firstVisible && isChainPacked && current.centerEnabled[orientation]) {
                            beginStrength2 = 5;
                        }
                        linearSystem.addEquality(begin.solverVariable, begin.target.solverVariable, beginMargin, beginStrength2);
                    }
                    // In a wrap-content container, a match-constraint widget's end may not precede
                    // its begin, and every widget's begin may not precede the container's begin.
                    if (isWrapContent && current.visibility != 8 && currentBehaviours[orientation] == 3) {
                        linearSystem.addGreaterThan(currentAnchors[offset + 1].solverVariable, currentAnchors[offset].solverVariable, 0, 5);
                    }
                    if (isWrapContent) {
                        linearSystem.addGreaterThan(currentAnchors[offset].solverVariable, anchors1[offset].solverVariable, 0, 8);
                    }
                    ConstraintAnchor endTarget = currentAnchors[offset + 1].target;
                    ChainWidget next;
                    if (endTarget != null) {
                        ChainWidget candidate = endTarget.owner;
                        ConstraintAnchor candidateTarget = candidate.anchors[offset].target;
                        if (candidateTarget == null || candidateTarget.owner != current) next = null;
                        else next = candidate;
                    } else {
                        next = null;
                    }
                    if (next != null) current = next;
                    else done = true;
                }
                // Applies only when there is a visible widget and the tail's end anchor is
                // attached. If the end target is the container, the last visible widget's end is
                // pinned to it at strength 5 (spread match-constraint) or 4 (packed). In every
                // case that end is then held at or before the tail's end target, less its margin,
                // at strength 6.
                if (last != null) {
                    ConstraintAnchor[] tailAnchors = tail.anchors;
                    int endIndex = offset + 1;
                    if (tailAnchors[endIndex].target != null) {
                        ConstraintAnchor end = last.anchors[endIndex];
                        ConstraintAnchor endTarget = null;
                        if (last.dimensionBehaviours[orientation] == 3
                                && last.matchConstraintDefault[orientation] == 0
                                && !isChainPacked) {
                            endTarget = end.target;
                            if (endTarget.owner == container) {
                                linearSystem.addEquality(end.solverVariable,
                                        endTarget.solverVariable,
                                        -end.getMargin(),
                                        5);
                            }
                        } else if (isChainPacked) {
                            endTarget = end.target;
                            if (endTarget.owner == container) {
                                linearSystem.addEquality(end.solverVariable,
                                        endTarget.solverVariable,
                                        -end.getMargin(),
                                        4);
                            }
                        }
                        linearSystem.addLowerThan(
                                end.solverVariable,
                                tail.anchors[endIndex].target.solverVariable,
                                -end.getMargin(),
                                6);
                    }
                }
                // A wrap-content container's end is kept at or past the tail's end plus the tail's
                // end margin, so the container grows to hold the chain.
                if (isWrapContent) {
                    int endIndex = offset + 1;
                    SolverVariable rightSideSolverVariable = anchors1[endIndex].solverVariable;
                    ConstraintAnchor rightAnchor = tail.anchors[endIndex];
                    linearSystem.addGreaterThan(rightSideSolverVariable, rightAnchor.solverVariable, rightAnchor.getMargin(), 8);
                }
                ArrayList<ChainWidget> weightedWidgets = chainRun.weightedWidgets;
                if (weightedWidgets != null) {
                    // Sizes are related only when at least two widgets are weighted. If every
                    // weight is negative, each counts as 1 and the total is the widget count,
                    // which gives equal sizes.
                    int weightedCount = weightedWidgets.size();
                    if (weightedCount > 1) {
                        float totalWeightedWidgets = chainRun.hasNegativeWeight
                                && !chainRun.hasMixedWeights ? chainRun.weightedCount : totalWeight;
                        ChainWidget lastWeightedWidget = null;
                        float lastWeight = 0.0F;
                        for (int weightIndex = 0; weightIndex < weightedCount; weightIndex++) {
                            ChainWidget weightedWidget = weightedWidgets.get(weightIndex);
                            ConstraintAnchor[] weightedAnchors = weightedWidget.anchors;
                            float currentWeight = weightedWidget.weights[orientation];
                            // When weights have mixed signs, a negative-weight widget is squeezed
                            // to zero size at strength 4 and takes no part in the ratios.
                            if (currentWeight < 0.0F) {
                                if (chainRun.hasMixedWeights) {
                                    linearSystem.addEquality(
                                            weightedAnchors[offset + 1].solverVariable,
                                            weightedAnchors[offset].solverVariable,
                                            0,
                                            4
                                    );
                                    continue;
                                }
                                currentWeight = 1.0F;
                            }
                            // A zero weight pulls the widget to zero size at strength 8 and leaves
                            // lastWeightedWidget unchanged, as the skip above does, so the next
                            // ratio pairs widgets that are not adjacent in the list.
                            if (currentWeight == 0.0F) {
                                linearSystem.addEquality(
                                        weightedAnchors[offset + 1].solverVariable,
                                        weightedAnchors[offset].solverVariable,
                                        0,
                                        8
                                );
                            } else {
                                // Each row links consecutive nonzero-weight widgets by lastEnd −
                                // lastBegin = ratio × (currentEnd − currentBegin). The total
                                // cancels out, so ratio is lastWeight / currentWeight: weights 2
                                // then 1 give ratio 2, making the first widget twice as long.
                                // Equal weights, or a zero total, give ratio 1.
                                if (lastWeightedWidget != null) {
                                    ConstraintAnchor[] lastAnchors = lastWeightedWidget.anchors;
                                    SolverVariable lastBegin = lastAnchors[offset].solverVariable;
                                    SolverVariable lastEnd = lastAnchors[offset + 1].solverVariable;
                                    SolverVariable currentBegin = weightedAnchors[offset].solverVariable;
                                    SolverVariable currentEnd = weightedAnchors[offset + 1].solverVariable;
                                    ArrayRow row = linearSystem.createRow();
                                    row.constant = 0.0F;
                                    if (totalWeightedWidgets != 0.0F && lastWeight != currentWeight) {
                                        if (lastWeight == 0.0F) {
                                            row.variables.put(lastBegin, 1.0F);
                                            row.variables.put(lastEnd, -1.0F);
                                        } else if (currentWeight == 0.0F) {
                                            row.variables.put(currentBegin, 1.0F);
                                            row.variables.put(currentEnd, -1.0F);
                                        } else {
                                            float ratio = lastWeight / totalWeightedWidgets / (currentWeight / totalWeightedWidgets);
                                            row.variables.put(lastBegin, 1.0F);
                                            row.variables.put(lastEnd, -1.0F);
                                            row.variables.put(currentEnd, ratio);
                                            row.variables.put(currentBegin, -ratio);
                                        }
                                    } else {
                                        row.variables.put(lastBegin, 1.0F);
                                        row.variables.put(lastEnd, -1.0F);
                                        row.variables.put(currentEnd, 1.0F);
                                        row.variables.put(currentBegin, -1.0F);
                                    }
                                    linearSystem.addConstraint(row);
                                }
                                lastWeight = currentWeight;
                                lastWeightedWidget = weightedWidget;
                            }
                        }
                    }
                }
                // A packed chain, or one with a single visible widget, is placed as one block. The
                // first visible begin and the last visible end are centered between the start
                // widget's begin target and the tail's end target, at the head's bias and strength
                // 7. Both targets must exist.
                if (firstVisible != null && (firstVisible == last || isChainPacked)) {
                    ConstraintAnchor begin = anchors[offset];
                    int endIndex = offset + 1;
                    ConstraintAnchor end = tail.anchors[endIndex];
                    SolverVariable beginTarget;
                    if (begin.target != null) {
                        beginTarget = begin.target.solverVariable;
                    } else {
                        beginTarget = null;
                    }
                    SolverVariable endTarget;
                    if (end.target != null) {
                        endTarget = end.target.solverVariable;
                    } else {
                        endTarget = null;
                    }
                    ConstraintAnchor firstBegin = firstVisible.anchors[offset];
                    // The margin and variable come from the last visible widget, while the target
                    // came from the tail, which may be a later widget with visibility 8.
                    if (last != null) {
                        end = last.anchors[endIndex];
                    }
                    if (beginTarget != null && endTarget != null) {
                        float bias;
                        if (orientation == 0) {
                            bias = head.horizontalBias;
                        } else {
                            bias = head.verticalBias;
                        }
                        int startMargin = firstBegin.getMargin(),
                                endMargin = end.getMargin();
                        linearSystem.addCentering(
                                firstBegin.solverVariable,
                                beginTarget,
                                startMargin,
                                bias,
                                endTarget,
                                end.solverVariable, endMargin, 7);
                    }
                } else {
                    // Spread: each visible widget is centered at 0.5 between the previous visible
                    // widget's end and the next visible widget's begin. The first uses the chain's
                    // start target instead, and the last uses the tail's end target.
                    if (isChainSpread && firstVisible != null) {
                        int i = chainRun.weightedCount;
                        // Strength 8 applies only when every walked widget is weighted: visits 3
                        // with weightedCount 3 gives 8, while one extra widget with visibility 8
                        // makes visits 4 and gives 5.
                        boolean isWeighted = (i > 0 && chainRun.visits == i);
                        ChainWidget previousVisible = firstVisible;
                        current = previousVisible;
                        while (current != null) {
                            ConstraintAnchor[] previousAnchors = previousVisible.anchors;
                            ConstraintAnchor[] currentAnchors = current.anchors;
                            ChainWidget nextWidget = current.next[orientation];
                            // Widgets with visibility 8 are stepped over by following next, which
                            // the walk set for every widget.
                            while (nextWidget != null && nextWidget.visibility == 8) {
                                nextWidget = nextWidget.next[orientation];
                            }
                            if (nextWidget != null || current == last) {
                                ConstraintAnchor begin = currentAnchors[offset];
                                SolverVariable beginVariable = begin.solverVariable;
                                SolverVariable beginTarget;
                                if (begin.target != null) {
                                    beginTarget = begin.target.solverVariable;
                                } else {
                                    beginTarget = null;
                                }
                                if (previousVisible != current) {
                                    beginTarget = previousAnchors[offset + 1].solverVariable;
                                } else if (current == firstVisible) {
                                    ConstraintAnchor chainBeginTarget = anchors[offset].target;
                                    if (chainBeginTarget != null) {
                                        beginTarget = chainBeginTarget.solverVariable;
                                    } else {
                                        beginTarget = null;
                                    }
                                }
                                int margin = begin.getMargin();
                                int endIndex = offset + 1;
                                int endMargin = currentAnchors[endIndex].getMargin();
                                ConstraintAnchor nextBegin;
                                SolverVariable nextBeginVariable;
                                if (nextWidget != null) {
                                    nextBegin = nextWidget.anchors[offset];
                                    nextBeginVariable = nextBegin.solverVariable;
                                } else {
                                    nextBegin = tail.anchors[endIndex].target;
                                    if (nextBegin != null) {
                                        nextBeginVariable = nextBegin.solverVariable;
                                    } else {
                                        nextBeginVariable = null;
                                    }
                                }
                                SolverVariable endVariable = currentAnchors[endIndex].solverVariable;
                                if (nextBegin != null) {
                                    endMargin += nextBegin.getMargin();
                                }
                                // Each inner gap sums both neighbours' margins; the first and last
                                // visible widgets use only their own outer margin, since that side
                                // faces the chain's targets.
                                int beginMargin = previousAnchors[endIndex].getMargin() + margin;
                                if (beginVariable != null && beginTarget != null && nextBeginVariable != null && endVariable != null) {
                                    if (current == firstVisible) {
                                        beginMargin = firstVisible.anchors[offset].getMargin();
                                    }
                                    if (current == last) {
                                        endMargin = last.anchors[endIndex].getMargin();
                                    }
                                    linearSystem.addCentering(beginVariable, beginTarget, beginMargin, 0.5F, nextBeginVariable, endVariable, endMargin, isWeighted ? 8 : 5);
                                }
                            }
                            if (current.visibility != 8) {
                                previousVisible = current;
                            }
                            current = nextWidget;
                        }
                    }
                    // Spread inside: only interior visible widgets are centered between their
                    // neighbours, at strength 8 when every widget is weighted and 4 otherwise. The
                    // first and last visible widgets are pinned to the chain's targets after the
                    // loop.
                    if (isChainSpreadInside && firstVisible != null) {
                        int k = chainRun.weightedCount;
                        boolean isWeighted = (k > 0 && chainRun.visits == k);
                        ChainWidget previousVisible = firstVisible;
                        current = previousVisible;
                        while (current != null) {
                            ConstraintAnchor[] previousAnchors = previousVisible.anchors;
                            ConstraintAnchor[] currentAnchors = current.anchors;
                            ChainWidget nextWidget = current.next[orientation];
                            while (nextWidget != null && nextWidget.visibility == 8) {
                                nextWidget = nextWidget.next[orientation];
                            }
                            // When the next visible widget is the last one, nextWidget becomes
                            // null. The widget is then centered against the last widget's begin,
                            // and the loop stops without visiting the last.
                            if (current != firstVisible && current != last && nextWidget != null) {
                                if (nextWidget == last) {
                                    nextWidget = null;
                                }
                                ConstraintAnchor begin = currentAnchors[offset];
                                SolverVariable beginVariable = begin.solverVariable;
                                int endIndex = offset + 1;
                                SolverVariable previousEnd = previousAnchors[endIndex].solverVariable;
                                int margin = begin.getMargin();
                                int endMargin = currentAnchors[endIndex].getMargin();
                                ConstraintAnchor nextBeginAnchor;
                                SolverVariable nextBeginTarget;
                                SolverVariable nextEndTarget;
                                if (nextWidget != null) {
                                    nextBeginAnchor = nextWidget.anchors[offset];
                                    nextBeginTarget = nextBeginAnchor.solverVariable;
                                    if (nextBeginAnchor.target != null) {
                                        nextEndTarget = nextBeginAnchor.target.solverVariable;
                                    } else {
                                        nextEndTarget = null;
                                    }
                                } else {
                                    nextBeginAnchor = last.anchors[offset];
                                    if (nextBeginAnchor != null) {
                                        nextBeginTarget = nextBeginAnchor.solverVariable;
                                    } else {
                                        nextBeginTarget = null;
                                    }
                                    nextEndTarget = currentAnchors[endIndex].solverVariable;
                                }
                                if (nextBeginAnchor != null)
                                    endMargin += nextBeginAnchor.getMargin();
                                int beginMargin = previousAnchors[endIndex].getMargin() + margin;
                                int strength;
                                if (isWeighted) {
                                    strength = 8;
                                } else {
                                    strength = 4;
                                }
                                if (beginVariable != null && previousEnd != null && nextBeginTarget != null && nextEndTarget != null)
                                    linearSystem.addCentering(beginVariable, previousEnd, beginMargin, 0.5F, nextBeginTarget, nextEndTarget, endMargin, strength);
                            }
                            if (current.visibility != 8) {
                                previousVisible = current;
                            }
                            current = nextWidget;
                        }
                        // With more than one visible widget, the first begin and the last end are
                        // pinned to the chain's start and end targets at strength 5. A lone
                        // visible widget is instead centered at 0.5 when both targets exist.
                        ConstraintAnchor firstAnchor = firstVisible.anchors[offset];
                        ConstraintAnchor beginTarget = anchors[offset].target;
                        ConstraintAnchor endAnchor = last.anchors[offset + 1];
                        ConstraintAnchor endTarget = tail.anchors[offset + 1].target;
                        if (beginTarget != null) {
                            if (firstVisible != last) {
                                linearSystem.addEquality(
                                        firstAnchor.solverVariable,
                                        beginTarget.solverVariable,
                                        firstAnchor.getMargin(),
                                        5);
                            } else if (endTarget != null) {
                                linearSystem.addCentering(
                                        firstAnchor.solverVariable,
                                        beginTarget.solverVariable,
                                        firstAnchor.getMargin(),
                                        0.5F,
                                        endAnchor.solverVariable,
                                        endTarget.solverVariable,
                                        endAnchor.getMargin(),
                                        5);
                            }
                        }
                        if (endTarget != null && firstVisible != last) {
                            linearSystem.addEquality(
                                    endAnchor.solverVariable,
                                    endTarget.solverVariable,
                                    -endAnchor.getMargin(),
                                    5);
                        }
                    }
                }
                // Spread and spread-inside chains with at least two visible widgets also center
                // the whole run between the first begin's target and the end target, at 0.5 and
                // strength 5.
                if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible != last) {
                    ConstraintAnchor firstChainStart = firstVisible.anchors[offset];
                    if (last == null) {
                        last = firstVisible;
                    }
                    ConstraintAnchor firstChainEnd = last.anchors[offset + 1];
                    ConstraintAnchor begin = firstChainStart.target;
                    SolverVariable beginTarget;
                    if (begin != null) {
                        beginTarget = begin.solverVariable;
                    } else {
                        beginTarget = null;
                    }
                    ConstraintAnchor end = firstChainEnd.target;
                    SolverVariable endTarget;
                    if (end != null) {
                        endTarget = end.solverVariable;
                    } else {
                        endTarget = null;
                    }
                    // When widgets with visibility 8 follow the last visible one, the end target
                    // is taken from the tail instead.
                    if (tail != last) {
                        end = tail.anchors[offset + 1].target;
                        if (end != null) {
                            endTarget = end.solverVariable;
                        } else {
                            endTarget = null;
                        }
                    }
                    int startMargin;
                    int endMargin;
                    if (beginTarget != null && endTarget != null) {
                        startMargin = firstChainStart.getMargin();
                        endMargin = last.anchors[offset + 1].getMargin();
                        if (firstVisible == last) {
                            firstChainEnd = firstVisible.anchors[offset + 1];
                        }
                        linearSystem.addCentering(firstChainStart.solverVariable,
                                beginTarget,
                                startMargin,
                                0.5F,
                                endTarget,
                                firstChainEnd.solverVariable, endMargin, 5);
                    }
                }
            }
        }
    }
}
