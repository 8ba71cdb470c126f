package p2;

import java.util.ArrayList;

/**
 * A service problem (issue) the user can pick, with its flags, appointment days, helps and prices.
 */
public class ProblemItem {
    public String name, imageUrl, issueId, customerName, customerPhone, customerEmail, orderId, apiKey,
            mobile, id, type, description, chargeText, cover, brandId, isAddressRequired, isPaymentRequired,
            isHelp, isDescription, isDealerRequired, isModelRequired, urlParam, issueCode, queryTemplate,
            code;
    public ArrayList appointmentDays, helps, prices;
}
