#!/usr/bin/env python3
"""Stand-ins for the two servers the app talks to, which can't be had here.

- chat.brightleaf.example (licence server: VOUCHER_JAMB.php, VOUCHER_JAMB2.php):
  a stand-in that always refuses. Every voucher or airtime payment is answered WRONG;
  it grants and sends no unlock code.
- chat.examapps.example (invite server: EMAIL_JAMB.php, SPDROID.php):
  a stand-in that keeps each invite it is sent in a file of its own under the outbox
  folder and answers with a text made from that request. It sends no mail and no SMS.

Run as root on this machine: python3 stubs/server.py [port] [outbox]
(defaults 80 and /tmp/waec-outbox). The tests' JVM resolves both host names to
127.0.0.1 through src/test/resources/hosts.
"""
import os
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

OUTBOX = sys.argv[2] if len(sys.argv) > 2 else "/tmp/waec-outbox"


def keep_invite(kind, text):
    os.makedirs(OUTBOX, exist_ok=True)
    name = os.path.join(OUTBOX, "%s-%d-%d.txt" % (kind, time.time_ns(), os.getpid()))
    with open(name, "w") as f:
        f.write(text + "\n")


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        page = url.path.rsplit("/", 1)[-1]
        if page in ("VOUCHER_JAMB.php", "VOUCHER_JAMB2.php"):
            body = "WRONG"
        elif page == "EMAIL_JAMB.php" and query.get("ADDY"):
            keep_invite("email", "ADDY=" + query["ADDY"])
            body = "Invite to %s kept for sending." % query["ADDY"]
        elif page == "SPDROID.php" and query.get("PN") and query.get("FN"):
            keep_invite("sms", "PN=%s FN=%s" % (query["PN"], query["FN"]))
            body = "SMS invite from %s to %s kept for sending." % (query["PN"], query["FN"])
        else:
            self.send_error(404)
            return
        data = body.encode()
        self.send_response(200)
        self.send_header("Content-Type", "text/plain")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 80
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
