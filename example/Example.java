/*
 * Answers cost queries from a fixed list of daily bills, and main runs chained queries against the
 * AWS and Google Cloud providers. Each filter replaces the bill list with its matching subset and
 * returns the same object, so a chain of calls narrows one shared list cumulatively. getNames,
 * getCosts and getUsage then read whatever is left. Narrowing can't be undone, so each query needs
 * its own explorer.
 */
import de.valtafen.cloud.cost.*;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.*;
import java.util.function.*;

/**
 * Stand-in for a provider module: an AWS cost explorer answering from a few bills held in memory.
 * Its {@link #main} is a caller of the library.
 */
public class Example implements CostExplorer {
    enum Hours implements Usage { COMPUTE_HOURS }

    /**
     * daysAgo counts back from the day the code runs, so the date of a bill moves with the clock,
     * and 0 would mean today.
     */
    record Bill(int daysAgo, String instance, String service, double cost, double hours) {
        LocalDate day() {
            return LocalDate.now().minusDays(daysAgo);
        }
    }

    private List<Bill> bills = List.of(
            new Bill(1, "i-web", "EC2", 4.80, 24),
            new Bill(1, "i-db", "RDS", 9.60, 24),
            new Bill(2, "i-web", "EC2", 4.80, 24),
            new Bill(2, "i-batch", "EC2", 1.20, 6),
            new Bill(12, "i-web", "EC2", 4.80, 24));

    private CostExplorer keep(Predicate<Bill> filter) {
        bills = bills.stream().filter(filter).toList();
        return this;
    }

    private TimeSeries sum(ToDoubleFunction<Bill> value) {
        TreeMap<LocalDate, BigDecimal> sums = new TreeMap<>();
        // Bills of the same day are added together: after LAST_7_DAYS and EC2, the day two days
        // back holds 4.8 plus 1.2, giving 6.0.
        bills.forEach(b -> sums.merge(b.day(), BigDecimal.valueOf(value.applyAsDouble(b)), BigDecimal::add));
        return new TimeSeries(sums);
    }

    public CostExplorer during(TimeRange timeRange) {
        // There is no default, so this switch expression compiles only while it lists every
        // TimeRange constant.
        int days = switch (timeRange) {
            case LAST_6_MONTHS -> 182;
            case LAST_30_DAYS -> 30;
            case LAST_7_DAYS -> 7;
            case YESTERDAY -> 1;
        };
        // Today's bills (daysAgo 0) are always dropped, and YESTERDAY keeps only daysAgo 1; with
        // LAST_7_DAYS the bill from 12 days ago falls out.
        return keep(b -> b.daysAgo() > 0 && b.daysAgo() <= days);
    }

    public CostExplorer forInstance(String instance) {
        return keep(b -> b.instance().equals(instance));
    }

    public CostExplorer forService(String serviceName) {
        return keep(b -> b.service().equals(serviceName));
    }

    public List<String> getNames() {
        // Each name appears once, in the order of its first bill.
        return bills.stream().map(Bill::instance).distinct().toList();
    }

    public TimeSeries getCosts() {
        return sum(Bill::cost);
    }

    public TimeSeries getUsage(Usage usage) {
        // Hours are summed whatever usage type is passed.
        return sum(Bill::hours);
    }

    public boolean supports(CloudProvider cloudProvider) {
        return cloudProvider == CloudProvider.AMAZON_AWS;
    }

    /** Print an AWS query's costs and usage, then try Google Cloud. */
    public static void main(String[] args) {
        CostExplorer ec2 = CloudProvider.AMAZON_AWS.getCostExplorer().during(TimeRange.LAST_7_DAYS).forService("EC2");
        System.out.println("EC2 " + ec2.getNames() + " costs per day: " + ec2.getCosts().values());
        CostExplorer web = CloudProvider.AMAZON_AWS.getCostExplorer().during(TimeRange.LAST_30_DAYS).forInstance("i-web");
        System.out.println("i-web hours per day: " + web.getUsage(Hours.COMPUTE_HOURS).values());
        try {
            CloudProvider.GOOGLE_CLOUD.getCostExplorer();
        } catch (UnsupportedOperationException e) {
            System.out.println("GOOGLE_CLOUD: no cost explorer supports it");
        }
    }
}
