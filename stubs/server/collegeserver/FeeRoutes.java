// Part of the small working replacement for the college server, which can't be had: the fee
// endpoints (pending fee groups, their items, online transactions). No money moves here.
package collegeserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static collegeserver.CollegeServer.Bad;
import static collegeserver.CollegeServer.map;
import static collegeserver.CollegeServer.ok;

class FeeRoutes {

    static void register(CollegeServer s) {
        State st = s.state;

        // Fee groups with items for the student, less those paid by a successful transaction.
        s.post("/payments/info/*", r -> {
            State.Student u = s.studentByStuid(r.param(0));
            List<Object> out = new ArrayList<>();
            for (State.FeeGroup g : st.feeGroups)
                if (!items(st, u.stuid, g.grid).isEmpty() && !paid(st, u.autoid, g.grid))
                    out.add(map("grid", g.grid, "sdate", g.sdate, "Edate", g.Edate, "grname", g.grname, "gtype", g.gtype,
                            "session", g.session, "autoid", u.autoid));
            return out;
        });

        s.post("/payments/pay/paymentDetails", r -> {
            State.Student u = s.studentByStuid(r.need("sid"));
            if (u.autoid != r.num("aid")) throw new Bad("Student not found");
            int grid = r.num("groupid");
            List<Object> out = new ArrayList<>();
            for (State.FeeGroup g : st.feeGroups)
                if (g.grid == grid && g.gtype.equals(r.str("gtype")) && !paid(st, u.autoid, grid))
                    for (State.FeeItem i : items(st, u.stuid, grid))
                        out.add(map("id", i.id, "ldgr", i.ldgr, "amount", i.amount, "freq", i.freq, "freq_amt", i.freq_amt, "disc", i.disc));
            return out;
        });

        s.post("/onlinetxns/saveOnlinetxns", r -> {
            s.studentByAutoid(r.need("aid"));
            r.num("groupid");
            r.need("totalAmt");
            Map<String, String> txn = txn(st, r.need("txnid"));
            if (txn == null) st.txns.add(txn = new HashMap<>());
            txn.putAll(r.values);
            txn.put("status", "pending");
            return ok("Transaction " + txn.get("txnid") + " saved");
        });

        s.post("/onlinetxns/updatetxnnoInfo", r -> {
            Map<String, String> txn = txn(st, r.need("txnid"));
            if (txn == null) throw new Bad("Transaction not found");
            txn.putAll(r.values);
            return ok("Transaction " + txn.get("txnid") + " is " + txn.get("status"));
        });
    }

    private static List<State.FeeItem> items(State st, String stuid, int grid) {
        List<State.FeeItem> out = new ArrayList<>();
        for (State.FeeItem i : st.feeItems) if (i.stuid.equals(stuid) && i.grid == grid) out.add(i);
        return out;
    }

    private static boolean paid(State st, int autoid, int grid) {
        for (Map<String, String> t : st.txns)
            if (t.get("aid").equals(String.valueOf(autoid)) && t.get("groupid").equals(String.valueOf(grid))
                    && "success".equalsIgnoreCase(t.get("status"))) return true;
        return false;
    }

    private static Map<String, String> txn(State st, String txnid) {
        for (Map<String, String> t : st.txns) if (txnid.equals(t.get("txnid"))) return t;
        return null;
    }
}
