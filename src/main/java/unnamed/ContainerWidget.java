package unnamed;

/**
 * A widget that holds chains: the first widget of each, by orientation.
 */
public class ContainerWidget extends ChainWidget {
    public ChainRun[] horizontalChains = new ChainRun[4];

    public int horizontalChainsCount;

    public ChainRun[] verticalChains = new ChainRun[4];

    public int verticalChainsCount;
}
